/*
 * Renders a full-screen news-tip page with a close button in the top bar and two tappable rows.
 * One row opens a WhatsApp chat link through ACTION_VIEW, and the other starts an email draft with
 * a preset subject. The composable holds no state of its own. The close button only calls
 * onBackClick, so the caller decides what closing means.
 */
package com.ralvevik.revamp2022.view.ui.compose

import android.content.Intent
import android.net.Uri
import android.widget.Toast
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
import com.ralvolin.newsapp.R

/**
 * The news-tip page of NowEyeFragment in Compose: WhatsApp or email to the news desk.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NowEyeScreen(onBackClick: () -> Unit = {}) {
    // Both click handlers capture this context, both to call startActivity and, for the email row,
    // to show the toast.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.cate_noweye)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.Filled.Close, contentDescription = null) }
                },
            )
        },
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // The label is fixed text rather than a string resource. Because padding comes after
            // clickable, the whole padded row responds to taps, not only the text.
            Text(
                text = "WhatsApp",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // ACTION_VIEW on an https link lets the system choose WhatsApp or a
                        // browser. Unlike the email row, this call has no try/catch around it.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/85200000000")))
                    }
                    .padding(16.dp),
            )
            Text(
                text = stringResource(R.string.noweye_email),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // SENDTO with a mailto URI offers only email apps; with none installed
                        // startActivity throws and the toast is shown instead.
                        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:tips@desk.example"))
                            .putExtra(Intent.EXTRA_SUBJECT, "now 線眼")
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            // The catch takes any Exception, so any launch failure, not only a
                            // missing mail app, ends in this short toast instead of a crash.
                            Toast.makeText(context, "未找到預設郵件應用程式", Toast.LENGTH_SHORT).show()
                        }
                    }
                    .padding(16.dp),
            )
        }
    }
}
