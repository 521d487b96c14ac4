/*
 * Shows an editable list of districts in an expandable, drag-sortable RecyclerView and hands the
 * edited list back to the view model when the done action is picked. onCreate builds the list
 * plumbing in setupView, then observes viewModel.liveData so each emission replaces the adapter's
 * items, then calls loadData. The adapter calls back into requestPermission. The grant callback,
 * the deny callback and the return from the app settings screen all end in onPermissionSuccess,
 * which enables or disables the adapter.
 */
package com.ralvevik.revamp2022.view.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.NinePatchDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.ralvolin.newsapp.R
import com.ralvolin.newsapp.databinding.ActivityDistrictManageBinding
import com.ralvevik.revamp2022.viewmodel.DistrictManageViewModel
import com.ralvevik.utils.Event
import com.obmemex.ralvevik.adapter.DistrictManageAdapter
import com.obmemex.ralvevik.helpers.TrackerHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

/**
 * Hilt-injected activity that also receives the EasyPermissions grant and deny callbacks forwarded
 * from onRequestPermissionsResult.
 */
@AndroidEntryPoint
class DistrictManageActivity : Hilt_DistrictManageActivity(),
    EasyPermissions.PermissionCallbacks {

    /**
     * Inflated on first access, which happens in setContentView during onCreate.
     */
    private val binding: ActivityDistrictManageBinding by lazy {
        ActivityDistrictManageBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<DistrictManageViewModel>()

    /**
     * Both lateinit fields are assigned only in setupView, so anything touching them before
     * onCreate runs it throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: DistrictManageAdapter
    private lateinit var mRecyclerViewExpandableItemManager: RecyclerViewExpandableItemManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must come before the observer is registered, because the observer uses mAdapter and the
        // expandable manager.
        setupView()

        viewModel.liveData.observe(this) { data ->
            Timber.d("updateList : %s", data)
            mAdapter.setList(data)
            // The first group is expanded again after every list update.
            mRecyclerViewExpandableItemManager.expandGroup(0)
        }

        // Called only after the observer is attached.
        viewModel.loadData()

        Timber.d("onCreate : %s", EasyPermissions.hasPermissions(this, REQUEST_PERMISSION))
    }

    override fun onResume() {
        super.onResume()
        TrackerHelper.sendView("WeatherSetting")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.done, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_done) {
            // Saves the items in the order the adapter currently holds them, including drag
            // reordering, then returns RESULT_OK with the launching intent.
            viewModel.updateList(mAdapter.items)
            setResult(RESULT_OK, intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupView() {
        val ab = supportActionBar
        if (ab != null) {
            ab.setTitle(R.string.edit_custom_location)
            ab.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }

        val layoutManager = LinearLayoutManager(this)
        // A null saved state means expansion state is not restored after recreation.
        mRecyclerViewExpandableItemManager = RecyclerViewExpandableItemManager(null)
        val mRecyclerViewDragDropManager = RecyclerViewDragDropManager()

        // drag & drop manager
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(
            ContextCompat.getDrawable(this, R.drawable.material_shadow_z3) as NinePatchDrawable?
        )
        mRecyclerViewDragDropManager.setCheckCanDropEnabled(false) // disable default logic

        // The adapter gets a reference to requestPermission so a row can start the location
        // permission flow.
        mAdapter = DistrictManageAdapter(this, ::requestPermission)
        val animator: GeneralItemAnimator = DraggableItemAnimator()
        // Change animations are turned off on the drag-aware animator.
        animator.supportsChangeAnimations = false

        // The expandable manager wraps the raw adapter, and the drag-drop manager wraps that
        // result. Only the outermost wrapper is given to the RecyclerView.
        val expandableItemManagerWrappedAdapter =
            mRecyclerViewExpandableItemManager.createWrappedAdapter(mAdapter)
        val draggableItemManagerWrappedAdapter =
            mRecyclerViewDragDropManager.createWrappedAdapter(expandableItemManagerWrappedAdapter)
        binding.recyclerView.adapter = draggableItemManagerWrappedAdapter
        with(binding.recyclerView) {
            this.layoutManager = layoutManager
            itemAnimator = animator
            setHasFixedSize(false)
            addItemDecoration(
                SimpleListDividerDecorator(
                    ContextCompat.getDrawable(context, R.drawable.list_divider_h), true
                )
            )
        }
        // Both managers are attached after the wrapped adapter and layout manager are set.
        mRecyclerViewDragDropManager.attachRecyclerView(binding.recyclerView)
        mRecyclerViewExpandableItemManager.attachRecyclerView(binding.recyclerView)
    }

    /**
     * If permission is already held, the flow skips straight to onPermissionSuccess(true).
     * Otherwise the system request goes out under REQUEST_LOCATION, and its answer comes back
     * through onRequestPermissionsResult.
     */
    internal fun requestPermission() {
        Timber.d("requestPermission: isGranted=%s", viewModel.isGranted())

        if (viewModel.isGranted()) {
            onPermissionSuccess(true)
        } else {
            EasyPermissions.requestPermissions(
                this,
                "如要使用自訂地點，請允許「Now新聞」使用您的位置資訊。",
                REQUEST_LOCATION,
                REQUEST_PERMISSION
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // returning from the app settings screen opened by AppSettingsDialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // The permission is checked again because the user may have changed it on the settings
            // screen.
            onPermissionSuccess(viewModel.isGranted())
        }

        Timber.e("onActivityResult: %s", resultCode)
    }

    /**
     * When granted, a coroutine tied to the activity lifecycle asks viewModel.isHongKong(). True
     * enables the adapter. False only shows a toast and leaves the enabled state as it was. When
     * not granted, the adapter is disabled.
     */
    private fun onPermissionSuccess(isGranted: Boolean) {
        Timber.d("onPermissionSuccess : %s", isGranted)

        if (isGranted) {
            lifecycleScope.launch {
                val hongKong = viewModel.isHongKong()

                if (hongKong)
                    mAdapter.setEnabled(true)
                else {
                    @Suppress("SpellCheckingInspection")
                    Toast.makeText(baseContext, "天氣交通消息不適用於香港以外地區，不便之處，敬請原諒！", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            mAdapter.setEnabled(false)
        }
    }

    /**
     * The dialog leads to the app settings screen, and returning from it is handled in
     * onActivityResult under DEFAULT_SETTINGS_REQ_CODE.
     */
    private fun onPermanentlyDenied() {
        AppSettingsDialog.Builder(this)
            .setTitle("提示")
            .setRationale("如要使用自訂地點，請允許「Now新聞」使用您的位置資訊。\n點擊設定＞權限並開啟「位置」的權限")
            .setNegativeButton("取消")
            .setPositiveButton("設定")
            .build()
            .show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Timber.d("onPermissionsGranted: %s => %s", requestCode, perms)
        onPermissionSuccess(true)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Timber.d("onPermissionsDenied: %s => %s", requestCode, perms)
        onPermissionSuccess(false)
        // The settings dialog is offered only once the system will no longer show its own prompt.
        if (EasyPermissions.permissionPermanentlyDenied(this, REQUEST_PERMISSION)) {
            onPermanentlyDenied()
        }
    }

    companion object {
        private const val TAG = "DistrictManageActivity"
        private const val REQUEST_LOCATION = 7001
        /**
         * Public event object that other classes can refer to.
         */
        val LOCATION_CHANGED = Event.MessageEvent("location.changed")

        /**
         * Only fine location is requested and checked.
         */
        private const val REQUEST_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION

        /**
         * An Activity context launches for a result with request code 2006, so that caller sees
         * RESULT_OK from the done action. Any other context needs FLAG_ACTIVITY_NEW_TASK because
         * it has no task to start into.
         */
        fun start(context: Context) {
            Log.e(TAG, "start: ${context.javaClass.simpleName}")
            val intent = Intent(context, DistrictManageActivity::class.java)
            if (context is Activity)
                context.startActivityForResult(intent, 2006)
            else
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
