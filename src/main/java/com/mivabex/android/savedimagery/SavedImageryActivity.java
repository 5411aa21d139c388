/*
 * Lists the saved map images and reloads them from Utility.getSavedImagery on every resume, so
 * rows added or removed elsewhere appear. When the list is empty, a no-imagery layout replaces it.
 * The adapter calls setUpMenu with an image's file name, and the menu dialog then shares that
 * image through the system image store, or deletes its list entry and its file and reloads. At
 * most one menu dialog is held in menuDialog: it is dismissed before a new one opens and when the
 * screen pauses.
 */
package com.mivabex.android.savedimagery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mivabex.android.R;
import com.mivabex.android.databinding.ContentSavedImageryBinding;
import com.mivabex.android.databinding.ViewEditMenuBinding;
import com.mivabex.android.singletons.StringUtility;
import com.mivabex.android.singletons.Utility;

import java.util.ArrayList;

/**
 * The saved map images: one row each (region, date, time, imagery type); a tap on the image opens
 * it in StaticImageryActivity, the more icon opens a menu to share or delete it.
 */
public class SavedImageryActivity extends AppCompatActivity {

    private ContentSavedImageryBinding binding;
    private SavedImageryAdapter adapter;
    /**
     * Starts empty so the adapter has a list before the first load. refresh replaces this
     * reference and hands the new list to the adapter.
     */
    private ArrayList<SavedImageryModel> savedImagery = new ArrayList<>();
    /**
     * The menu dialog now on screen, or null when none is shown. dismissMenu resets it.
     */
    private Dialog menuDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Saved Imagery");

        binding = ContentSavedImageryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only the adapter is set up here; the rows are filled by refresh in onResume.
        adapter = new SavedImageryAdapter(R.layout.view_saved_imagery, savedImagery, this, this);
        binding.rvSavedImagery.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSavedImagery.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not only at creation, picks up images saved or deleted while
        // this screen was in the background.
        refresh();
    }

    @Override
    protected void onPause() {
        // The menu is closed before pausing, so no dialog stays attached to the window of a paused
        // or finishing activity.
        dismissMenu();
        super.onPause();
    }

    private void refresh() {
        savedImagery = Utility.getSavedImagery(this);
        adapter.refresh(savedImagery);

        // The two views are always toggled as a pair: with 0 images the no-imagery layout shows
        // and the list is gone, and with 1 or more it is the reverse.
        boolean empty = savedImagery.isEmpty();
        binding.rlNoImagery.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvSavedImagery.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * The menu of one saved image: share, delete or cancel.
     */
    public void setUpMenu(final String imgSrc, final int position) {
        // Any menu still open is closed first, so repeated taps never stack dialogs and menuDialog
        // refers to the one shown.
        dismissMenu();

        ViewEditMenuBinding menu = ViewEditMenuBinding.inflate(getLayoutInflater());
        menuDialog = new Dialog(this);
        menuDialog.setContentView(menu.getRoot());

        menu.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before acting, so it is gone before the share chooser
                // opens.
                dismissMenu();
                shareImage(imgSrc);
            }
        });
        menu.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
                deleteImage(imgSrc);
            }
        });
        // One listener serves both the Cancel row and a tap on the menu's background.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMenu();
            }
        };
        menu.llCancel.setOnClickListener(cancel);
        menu.rlBackground.setOnClickListener(cancel);

        menuDialog.show();
    }

    /**
     * Does nothing when no menu is open. Clearing the field lets later calls skip the dismiss.
     */
    private void dismissMenu() {
        if (menuDialog != null) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * Removes the image's entry from the saved list and its file.
     */
    private void deleteImage(String imgSrc) {
        ArrayList<SavedImageryModel> current = Utility.getSavedImagery(this);
        // The adapter's position can be stale, so the entry is matched by its file name.
        SavedImageryModel target = null;
        for (SavedImageryModel model : current) {
            if (imgSrc.equals(model.getImgSrc())) {
                target = model;
                break;
            }
        }
        // If no entry has that name, the list on disk is left as it is, but the file below is
        // still deleted.
        if (target != null) {
            current.remove(target);
            Utility.saveImageryToDisk(this, current);
        }
        // Context.deleteFile works in the app's private files directory, where the listed names
        // point. It returns false, without throwing, when the file is missing.
        deleteFile(imgSrc);
        // Reloads the list so the removed row disappears, and the empty state shows if it was the
        // last one.
        refresh();
    }

    /**
     * Hands the image to another app through the system's image store.
     */
    private void shareImage(String imgSrc) {
        try {
            // The name is resolved in the same private files directory that deleteFile uses.
            Bitmap bitmap = BitmapFactory.decodeFile(getFileStreamPath(imgSrc).getAbsolutePath());
            // insertImage copies the bitmap into the shared image store, titled with the file
            // name, and returns a content URI string, or null if the insert fails. Other apps can
            // read that URI, whereas they could not read the private file.
            String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, imgSrc, null);
            if (uri == null) {
                StringUtility.displayGenericSnackbar(this, "OK", "The image could not be shared.");
                return;
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            startActivity(Intent.createChooser(share, "Share image"));
        } catch (Exception e) {
            // Any exception is recorded, and the user sees the same message as for a failed
            // insert.
            StringUtility.recordNewRelicError("Share Image", e.toString(), "SavedImageryActivity", "shareImage");
            StringUtility.displayGenericSnackbar(this, "OK", "The image could not be shared.");
        }
    }
}
