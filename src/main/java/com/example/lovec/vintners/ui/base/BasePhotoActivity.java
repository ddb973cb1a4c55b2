package com.example.lovec.vintners.ui.base;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Title screen that can pick a picture (an avatar): pickPicture opens the system picker, and the
 * chosen picture, copied to a cache file, is handed to onPictureChoosed. setBackgroundColor
 * colours the toolbar.
 */
public abstract class BasePhotoActivity extends BaseTitleActivity {

    public static final int REQUEST_PICK_PICTURE = 0x5e1;

    /** Show and dismiss animations of the screens' dialogs. */
    protected BaseAnimatorSet bas_in = new BounceTopEnter();
    protected BaseAnimatorSet bas_out = new SlideBottomExit();

    public void setBackgroundColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    protected void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String name = "picture.jpg";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (index >= 0 && cursor.moveToFirst() && cursor.getString(index) != null) {
                name = new File(cursor.getString(index)).getName();
            }
            cursor.close();
        }
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        onPictureChoosed(file.getAbsolutePath(), name);
    }

    /**
     * Called with the path of the picked picture's copy and its display name.
     */
    protected abstract void onPictureChoosed(String filePath, String displayName);
}
