/*
 * Runs a feedback form where the user enters name, email, phone and message and may attach one
 * photo or video, then posts everything as a multipart request. Tapping the preview image opens a
 * source dialog: camera capture (after a camera permission check) writes into a temporary file
 * kept in mTempPhoto, while image or video picks come back as a content Uri kept in mCurrentUri.
 * onActivityResult fills these fields; the size check and the submit handler both read mCurrentUri
 * first and fall back to mTempPhoto. Submission validates first, shows a blocking progress dialog
 * during the upload, and clears the form after the success dialog is dismissed.
 */
package com.obmemex.ralvevik.view.fragment.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopj.android.http.RequestParams;
import com.ralvolin.newsapp.R;
import com.ralvevik.chipmunk.FloatingPlayerService;
import com.ralvevik.utils.GoogleTracker;
import com.obmemex.ralvevik.base.BaseFragment;
import com.obmemex.ralvevik.helpers.ImageLoader;
import com.obmemex.ralvevik.helpers.TrackerHelper;
import com.obmemex.ralvevik.response.SimpleHttpResponseHandler;
import com.obmemex.ralvevik.utils.HttpDataProvider;
import com.obmemex.ralvevik.view.fragment.UserDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Also acts as the EasyPermissions callback target, so camera permission results come back through
 * onPermissionsGranted and onPermissionsDenied.
 */
public class FragmentNowEyes extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    protected static final String TAG = "FragmentNowEyes";

    private SimpleDraweeView img_preview;
    private EditText txt_name, txt_email, txt_tel, txt_content;
    private TextView lbl_email;
    private ImageView btn_reset, btn_submit;
    /**
     * alertMsg is rebuilt by every dataVerification call; mCurrentName is the file name sent with
     * a picked content Uri.
     */
    private String alertMsg, mCurrentName;
    private ProgressDialog mProgressDialog;
    private AlertDialog mAlertDialog;
    /**
     * Camera output file, created before the capture activity starts so the camera app has
     * somewhere to write; deleted when the capture is cancelled.
     */
    private File mTempPhoto;
    /**
     * Content Uri of a picked image or video; null means the camera file, if any, is the
     * attachment.
     */
    private Uri mCurrentUri;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatingPlayerService.stop(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_noweye, container, false);
        txt_name = view.findViewById(R.id.editText_name);
        txt_email = view.findViewById(R.id.editText_email);
        txt_tel = view.findViewById(R.id.editText_tel);
        txt_content = view.findViewById(R.id.editText_content);
        img_preview = view.findViewById(R.id.img_preview);
        // The preview image doubles as the attachment picker.
        img_preview.setOnClickListener(img_preview_onclick);
        // The camera placeholder stays until an attachment is chosen, and resetData puts it back.
        ImageLoader.with(getContext()).load(R.drawable.eye_camera).into(img_preview);
        btn_reset = view.findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(btn_reset_onclick);
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(btn_submit_onclick);
        lbl_email = view.findViewById(R.id.lbl_email);
        lbl_email.setOnClickListener(lbl_email_onclick);

        return view;
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The toolbar only becomes the action bar when the host is an AppCompatActivity; otherwise
        // it stays a plain view with no title.
        if(getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = ((AppCompatActivity) getActivity());
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle("Now\u7dda\u773c");
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog is built here because the submit handler calls show on it without a
        // null check.
        createProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the text fields and both attachment references.
        resetData();
        img_preview_onclick = null;
        btn_submit_onclick = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "-109 , onActivityResult :" + requestCode + "," + requestCode + ",data=" + data + ",camera=" + mTempPhoto);

        if (resultCode == AppCompatActivity.RESULT_OK) {
            // For a capture the image is in the file passed as EXTRA_OUTPUT, so the result data is
            // not read; clearing mCurrentUri makes the new photo win, because the size check and
            // submit look at mCurrentUri first.
            if (requestCode == REQUEST_IMAGE_CAPTURE && mTempPhoto != null) {
                mCurrentUri = null;
                ImageLoader.with(getContext()).load(mTempPhoto).into(img_preview);
                Log.e(TAG, "-116 , onActivityResult :" + mTempPhoto);

            } else {
                if (requestCode == REQUEST_IMAGE_GALLERY && data != null) {
                    // The upload name comes from the current time, e.g. "now_1700000000000.jpg";
                    // mTempPhoto is left set, but mCurrentUri takes precedence over it.
                    mCurrentName = getTempFile(".jpg");
                    mCurrentUri = data.getData();
                    ImageLoader.with(getContext()).load(mCurrentUri).into(img_preview);
                    Log.e(TAG, "-121 , onActivityResult :" + mCurrentUri);
                } else if (requestCode == REQUEST_VIDEO_GALLERY && data != null) {
                    mCurrentName = getTempFile(".mp4");
                    mCurrentUri = data.getData();
                    // A picked video gets a fixed video icon instead of a preview frame.
                    img_preview.setImageResource(R.drawable.eye_video);
                }
            }
        } else {
            // On a cancelled capture, the pending capture file is deleted from disk.
            if (requestCode == REQUEST_IMAGE_CAPTURE && mTempPhoto != null && mTempPhoto.exists()) {
                if (mTempPhoto.delete()) {
                    Log.v(TAG, "deleted");
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerHelper.sendView("OtherNowEye");
        GoogleTracker.INSTANCE.send("settings", null, "report");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dialogs are dismissed here so none stays showing while the fragment is not in the
        // foreground.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if (mAlertDialog != null)
            mAlertDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied and re-runs the method annotated for REQUEST_CAMERA.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /*
     * private method(s)
     */

    private String getName() {
        // These getters read the live field text, which is an empty string when a field is blank.
        return txt_name.getEditableText().toString();
    }

    private String getEmail() {
        return txt_email.getEditableText().toString();
    }

    private String getTel() {
        return txt_tel.getEditableText().toString();
    }

    private String getContent() {
        return txt_content.getEditableText().toString();
    }

    /**
     * Starts alertMsg with a heading and appends one message per failed check (content, name,
     * email, size) so every problem shows in a single dialog; the phone number is never checked.
     */
    private boolean dataVerification() {
        alertMsg = getString(R.string.noweye_check_data);
        boolean isVerified = true;

        if (getContent().length() == 0) {
            alertMsg += getString(R.string.noweye_content);
            isVerified = false;
        }
        if (getName().length() == 0) {
            alertMsg += getString(R.string.noweye_name);
            isVerified = false;
        }
        // Only requires a non-empty value containing '@': "a@b" passes, "ab" fails.
        if (getEmail().length() == 0 || !getEmail().contains("@")) {
            alertMsg += getString(R.string.noweye_email);
            isVerified = false;
        }

        // With no attachment the measured size is 0, so this check passes.
        if (isLargeSize()) {
            alertMsg += getString(R.string.noweye_large_file);
            isVerified = false;
        }

        return isVerified;
    }

    private File getOutputMediaFile() throws IOException {
        // Photos go into a "Cache" folder under the app's external pictures directory.
        File storageDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Cache");
        Log.e(TAG, "storageDir = " + storageDir);
        // A false result from mkdirs only counts as failure when the folder still does not exist;
        // the IOException makes startCamera skip launching the camera.
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            Log.e(TAG, "Make dir failed =>" + storageDir);
            throw new IOException("Make dir failed");
        }
        // createTempFile inserts a unique part between "prefix" and ".jpeg", so earlier captures
        // are not overwritten.
        return File.createTempFile("prefix", ".jpeg", storageDir);
    }

    private String getTempFile(String suffix) {
        // Milliseconds since the epoch, used only to make the name unique.
        long ts = new Date().getTime();
        return String.format("now_%s%s", ts, suffix);
    }

    private boolean isLargeSize() {
        // Any read error leaves size at 0, so an unreadable attachment passes the size check.
        long size = 0;
        try {
            // A content Uri has no file length to ask for, so its bytes are counted by reading the
            // whole stream in 8192-byte chunks.
            if (mCurrentUri != null) {
                InputStream in = getActivity().getContentResolver().openInputStream(mCurrentUri);
                if (in != null) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        size += n;
                    }
                    in.close();
                }
            } else if (mTempPhoto != null) {
                size = mTempPhoto.length();
            }
        } catch (Exception e) {
            Log.e(TAG, "-222," + e.getMessage());
        }

        Log.e(TAG, "size=>" + size);
        // The limit is 10 × 2^20 = 10,485,760 bytes; a file of exactly that size passes and one
        // byte more fails.
        return size > 10 * (1 << 20); // 10M large
    }

    /**
     * Shows literal text with a back button that does nothing; the overload below takes a string
     * resource and a listener for the back button.
     */
    private void alertDialog(String message) {
        UserDialogFragment dialog = new UserDialogFragment(getActivity());
        dialog.setTitle(R.string.hints);
        dialog.setMessage(message);
        dialog.setNeutralButton(R.string.back, null);
        dialog.show();
    }

    private void alertDialog(int messageId, DialogInterface.OnClickListener onClickListener) {
        UserDialogFragment dialog = new UserDialogFragment(getActivity());
        dialog.setTitle(R.string.hints);
        dialog.setMessage(messageId);
        dialog.setNeutralButton(R.string.back, onClickListener);
        dialog.show();
    }

    /**
     * Called by the reset button, after a successful upload and from onDestroy; it drops the
     * references to the attachment but does not delete the camera file.
     */
    private void resetData() {
        txt_name.setText("");
        txt_email.setText("");
        txt_tel.setText("");
        txt_content.setText("");
        ImageLoader.with(getContext()).load(R.drawable.eye_camera).into(img_preview);
        mCurrentUri = null;
        mTempPhoto = null;
    }

    private void createProgressDialog() {
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setTitle(getString(R.string.hints));
        mProgressDialog.setMessage(getString(R.string.noweye_please_wait));
        // Not cancelable by the back key or an outside touch, so the cancel button is the only way
        // out during an upload; it passes true to cancelRequests before closing.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HttpDataProvider.getInstance().cancelRequests(getContext(), true);
                dialog.dismiss();
            }
        });
    }

    private void startCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take pictures; in that case the tap has no
        // effect.
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
            try {
                mTempPhoto = getOutputMediaFile();
                Log.e(TAG, "-399 , startCamera :" + mTempPhoto);

                // The camera app gets a FileProvider content Uri rather than a file path; the
                // authority string must match the provider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.ralvolin.newsapp.provider", mTempPhoto);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            } catch (IOException e) {
                Log.e(TAG, "-358" + e.getMessage());
            }
        }
    }

    private void startGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result returns to onActivityResult under REQUEST_IMAGE_GALLERY; the video
        // picker below works the same with REQUEST_VIDEO_GALLERY.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.noweye_choice_photo)), REQUEST_IMAGE_GALLERY);
    }

    private void startVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.noweye_choice_video)), REQUEST_VIDEO_GALLERY);
    }

    /**
     * The annotation makes EasyPermissions call this method again once REQUEST_CAMERA is granted,
     * so the camera then starts through the first branch; only the camera option needs this
     * permission.
     */
    @AfterPermissionGranted(REQUEST_CAMERA)
    public void requestPermission() {
        if (EasyPermissions.hasPermissions(getContext(), REQUEST_PERMISSION)) {
            Log.v(TAG, "-272 , requestPermission :1");
            startCamera();
        } else {
            Log.v(TAG, "-277 , requestPermission :3");
            // The rationale text is shown before the system prompt, and REQUEST_CAMERA links the
            // grant back to this method.
            EasyPermissions.requestPermissions(this,
                    "如要使用拍照和錄製影片，請允許「Now新聞」使用您的相機。",
                    REQUEST_CAMERA,
                    REQUEST_PERMISSION);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.v(TAG, "-284 , onPermissionsGranted :4");
        // The camera is started by the method annotated with AfterPermissionGranted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e(TAG, "-290 , onPermissionsDenied :5");
        // The settings dialog appears only when the user chose not to be asked again; a plain
        // denial is just logged.
        if (EasyPermissions.permissionPermanentlyDenied(this, REQUEST_PERMISSION)) {
            Log.e(TAG, "-274 , requestPermission :2");
            onPermanentlyDenied();
        }
    }

    private void onPermanentlyDenied() {
        new AppSettingsDialog.Builder(this).setTitle("提示")
                .setRationale("如要使用拍照和錄製影片，請允許「Now新聞」使用您的相機。" + "\n點擊設定＞權限並開啟「相機」的權限")
                .setNegativeButton("取消")
                .setPositiveButton("設定")
                .build()
                .show();
    }

    /*
     * OnClickListener Event
     */

    View.OnClickListener img_preview_onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The order of items sets the index passed as which: 0 camera, 1 photo, 2 video.
            CharSequence[] items = {getString(R.string.noweye_camera), getString(R.string.noweye_photo), getString(R.string.noweye_video)};

            UserDialogFragment dialog = new UserDialogFragment(getActivity());
            dialog.setTitle(R.string.noweye_please_select);
            dialog.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        requestPermission();
                    } else if (which == 1) {
                        startGallery();
                    } else if (which == 2) {
                        startVideo();
                    }
                }
            });
            dialog.show();
        }
    };

    View.OnClickListener btn_reset_onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetData();
        }
    };

    View.OnClickListener btn_submit_onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On failure the accumulated alertMsg lists every missing or invalid item.
            if (!dataVerification()) {
                alertDialog(alertMsg);
            } else {
                RequestParams params = new RequestParams();
                params.put("fullname", getName());
                params.put("email", getEmail());
                params.put("tel", getTel());
                params.put("content", getContent());
                params.put("nextpage", "https://cdn.newsapp.example/apps_resource/android/android_config.json");
                params.put("failpage", "https://cdn.newsapp.example/apps_resource/android/android_config.json");

                try {
                    // A picked item is sent as a stream named mCurrentName, and a camera photo is
                    // sent as its file; if the stream cannot be opened the trace is printed and
                    // the form is sent without an attachment.
                    if (mCurrentUri != null) {
                        params.put("file[]", getActivity().getContentResolver().openInputStream(mCurrentUri), mCurrentName);
                    } else if (mTempPhoto != null && mTempPhoto.exists()) {
                        Log.e(TAG, "mTempPhoto=>" + mTempPhoto);
                        params.put("file[]", mTempPhoto);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                Log.v(TAG, "params:" + params.toString());

                // Shown before the post starts; both response callbacks dismiss it before showing
                // their result dialog.
                mProgressDialog.show();
                HttpDataProvider instance = HttpDataProvider.getInstance();
                instance.setEnableRedirects(true);
                instance.post("https://feedback.newsapp.example/reporter/sendmail.php", params, new SimpleHttpResponseHandler() {
                    @Override
                    public void onSuccess(String responseBody) {
                        Log.d(TAG, "upload success:" + responseBody);
                        mProgressDialog.dismiss();
                        // Only the thank-you dialog clears the form when closed; the failure
                        // dialog keeps the entries so the user can retry.
                        alertDialog(R.string.noweye_thankyou, upload_success_onclick);
                    }

                    @Override
                    public void onFailure(Throwable error, String responseBody) {
                        Log.e(TAG, "upload failure:" + responseBody + "," + error);
                        mProgressDialog.dismiss();
                        alertDialog(R.string.noweye_try_again, null);
                    }
                });
            }
        }
    };

    View.OnClickListener lbl_email_onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Lets the user send the report by email with any mail app from a chooser instead of
            // using the form.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"news@newsdesk.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.noweye_email_subject));
            startActivity(Intent.createChooser(intent, getString(R.string.noweye_email_to)));
        }
    };

    /**
     * Passed to the thank-you dialog so its back button resets the form.
     */
    DialogInterface.OnClickListener upload_success_onclick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            resetData();
        }
    };


    /*
     * Request codes and permission
     */

    private static final int REQUEST_CAMERA = 7002;
    /**
     * These codes tell the three result sources apart in onActivityResult; REQUEST_CAMERA above is
     * the permission request code instead.
     */
    protected static final int REQUEST_IMAGE_GALLERY = 2001;
    protected static final int REQUEST_VIDEO_GALLERY = 2002;
    protected static final int REQUEST_IMAGE_CAPTURE = 2003;
    private static final String REQUEST_PERMISSION = Manifest.permission.CAMERA;
}
