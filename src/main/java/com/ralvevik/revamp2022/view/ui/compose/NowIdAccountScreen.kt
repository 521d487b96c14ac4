/*
 * Shows the signed-in account page: the current user ID from SettingsViewModel, a row that runs an
 * account query through the view model, and a logout row. The view model defaults to
 * hiltViewModel(), so callers such as previews or tests can pass their own instance. Logging out
 * calls performLogout and then onBackClick, so the page closes right after.
 */
package com.ralvevik.revamp2022.view.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ralvolin.newsapp.R
import com.ralvevik.revamp2022.viewmodel.SettingsViewModel

/**
 * The signed-in account page that settings opens: the nowID user, the account inquiry web page,
 * and logout, which closes the page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NowIdAccountScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
) {
    // Captured by the inquiry row's click lambda and passed to accountQuery.
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.now_id)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.Filled.Close, contentDescription = null) }
                },
            )
        },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // orEmpty turns a null userId into an empty line instead of the text "null".
            Text(text = viewModel.userId.orEmpty(), modifier = Modifier.padding(16.dp))
            Text(
                text = stringResource(R.string.account_inquiry),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.accountQuery(context) }
                    .padding(16.dp),
            )
            Text(
                text = stringResource(R.string.now_logout),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // performLogout is called before onBackClick, so the caller's navigation
                        // only happens after logout has been started.
                        viewModel.performLogout()
                        onBackClick()
                    }
                    .padding(16.dp),
            )
        }
    }
}
