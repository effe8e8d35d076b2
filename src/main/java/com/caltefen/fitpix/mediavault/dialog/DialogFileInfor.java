/*
 * Dialog that shows details for one file path: name, size, image dimensions for JPEG and PNG
 * paths, last-modified time, the path itself and an original path read through FileManager.
 * getInstance builds it with the dialog theme and stores the path. onCreate then inflates the
 * layout, binds the views through ButterKnife and fills them, so the path must be set before the
 * dialog is shown. Clicking the OK view dismisses it.
 */
package com.caltefen.fitpix.mediavault.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.DateUtils;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.Toolbox;

import java.io.File;
import java.util.Date;

public class DialogFileInfor extends Dialog {

    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_image_size)
    TextView tvImageSize;
    @BindView(R.id.tv_added_time)
    TextView tvAddedTime;
    @BindView(R.id.tv_created_time)
    TextView tvCreatedTime;
    @BindView(R.id.tv_file_path)
    TextView tvFilePath;
    @BindView(R.id.tv_original_path)
    TextView tvOriginalPath;
    @BindView(R.id.ll_image_size)
    View llImageSize;
    private String path;

    public static DialogFileInfor getInstance(Context context, String path) {
        DialogFileInfor dialog = new DialogFileInfor(context, R.style.Theme_Dialog);
        dialog.path = path;
        return dialog;
    }

    public DialogFileInfor(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_file_information);
        setCancelable(true);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        if (!TextUtils.isEmpty(path))
            tvFilePath.setText(path);
        File file = new File(path);
        // The name, size, time and original-path views are filled only when the file exists;
        // otherwise they keep whatever the layout provides.
        if (file.exists()) {
            if (!TextUtils.isEmpty(file.getName())) tvFileName.setText(file.getName());
            // The test matches .jpg or .png anywhere in the path, not only at the end; the first
            // two entries of the returned array print as first*second, for example 1920*1080, and
            // the row is made visible only in this case.
            if (path.contains(".jpg") || path.contains(".png")) {
                int[] sizeImage = Toolbox.getImageSize(path);
                tvImageSize.setText(sizeImage[0] + "*" + sizeImage[1]);
                llImageSize.setVisibility(View.VISIBLE);
            }
            tvFileSize.setText(Toolbox.formatSize(file.length()));
            // The added-time row shows the file's last-modified time in the yyyy-MM-dd HH:mm:ss
            // pattern.
            tvAddedTime.setText(DateUtils.getStampByDate(new Date(Toolbox.getLastModifiedTimeInMillis(path)), "yyyy-MM-dd HH:mm:ss"));
            FileManager fileManager = new FileManager(getContext());
            // The lookup key is the bare file name, not the full path, and the result is wrapped
            // in File only to print its path form.
            File mFileOld = new File(fileManager.readOldPath(file.getName()));
            tvOriginalPath.setText(mFileOld.getPath());
        }


    }

    @OnClick(R.id.tv_ok)
    void click() {
        dismiss();
    }
}
