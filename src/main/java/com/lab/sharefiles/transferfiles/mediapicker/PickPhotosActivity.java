/*
 * Hosts a single-image picker that starts a background load of every gallery image on creation,
 * then shows an album list fragment beside an image grid fragment. Album taps swap in a grid for
 * that album's images, and image taps add to the picked strip, capped at one. Each pick or removal
 * adjusts the Image's count so the grid can mark it. The done button returns the picked paths
 * under "IMAGE", with the incoming "type" echoed back, as RESULT_OK. The picked list, which backs
 * the strip adapter, and the full image list from ManagerGalary are the state the handlers share.
 */
package com.lab.sharefiles.transferfiles.mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lab.sharefiles.transferfiles.R;
import com.lab.sharefiles.transferfiles.mediapicker.adapter.AlbumAdapter;
import com.lab.sharefiles.transferfiles.mediapicker.adapter.ImageAdapter;
import com.lab.sharefiles.transferfiles.mediapicker.adapter.PickedImageAdapter;
import com.lab.sharefiles.transferfiles.mediapicker.fragment.AlbumFragments;
import com.lab.sharefiles.transferfiles.mediapicker.fragment.ImageFragments;
import com.lab.sharefiles.transferfiles.mediapicker.model.Image;

import java.util.ArrayList;

public class PickPhotosActivity extends AppCompatActivity implements AlbumAdapter.OnClickAlbum, View.OnClickListener, ImageAdapter.OnClickImage, PickedImageAdapter.OnClickCancel {
    private ManagerGalary managerGalary;
    private String type;
    private TextView tvSelected;
    private RecyclerView rvPickedImage;
    private PickedImageAdapter pickedImageAdapter;
    /**
     * Images of the album last tapped; stays null until onClickAlbum runs.
     */
    private ArrayList<Image> imagesAlBum;

    private AlbumFragments albumFragment;
    private ImageFragments imageFragment;
    /**
     * The full image list returned by ManagerGalary, the same object it holds, so count changes
     * made here affect those entries.
     */
    private ArrayList<Image> arrImagesAlbum;

    //Progress
    ProgressBar progressBar;
    TextView progressText;
    /**
     * Backing list of pickedImageAdapter; each change to it is followed by notifyDataSetChanged so
     * the strip updates.
     */
    private ArrayList<Image> imagesPicked;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pick_photos);
        // Only returned with the result; loading always asks for images whatever this holds.
        type = getIntent().getStringExtra("type");
        initcomponents();

    }

    private void initcomponents() {
        tvSelected = findViewById(R.id.tv_count_selected_img);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
        TextView tvdone = findViewById(R.id.tvdone);
        TextView tvback = findViewById(R.id.tvback);
        tvdone.setOnClickListener(this);
        tvback.setOnClickListener(this);

        TextView tvClear = findViewById(R.id.btn_clear);
        tvClear.setOnClickListener(this);
        rvPickedImage = findViewById(R.id.rv_picked_image);

        rvPickedImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imagesPicked = new ArrayList<>();
        pickedImageAdapter = new PickedImageAdapter(imagesPicked, this, this);
        pickedImageAdapter.setHasStableIds(true);
        rvPickedImage.setAdapter(pickedImageAdapter);
        // The scan starts last, after every view that the post-execute step touches has been
        // looked up.
        new AsynLoadData().execute();


    }

    /**
     * Runs on the AsyncTask's worker thread, because the ManagerGalary constructor performs the
     * whole query.
     */
    public void executeBackgroundProcess() {
        managerGalary = new ManagerGalary(this, "type_image");

    }

    /**
     * Runs on the UI thread after the scan. Both fragments are created and committed first. When
     * images exist, the image fragment is then replaced by a fresh one that holds the full list,
     * so the grid opens on all images.
     */
    public void postExecutionOfProcess() {
        arrImagesAlbum = managerGalary.getImagesarraylist();
        albumFragment = new AlbumFragments();
        imageFragment = new ImageFragments();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace() also drops the fragments restored after a rotation.
        fragmentTransaction.replace(R.id.malbum_fragment, albumFragment);
        fragmentTransaction.replace(R.id.mimage_fragment, imageFragment);
        fragmentTransaction.commit();

        // Listeners go on the instances just committed; the image fragment's is set again on its
        // replacement below when images exist.
        albumFragment.setOnClickAlbum(this);
        imageFragment.setOnClickImage(this);


        albumFragment.setImagesAlbum(arrImagesAlbum);
        if (arrImagesAlbum.size() > 0) {
            imageFragment = new ImageFragments();
            imageFragment.setImagesAlbum(arrImagesAlbum);
            imageFragment.setOnClickImage(this);
            FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
            fragmentTransaction1.replace(R.id.mimage_fragment, imageFragment);
            fragmentTransaction1.commit();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                showdialogbox();

                break;
            case R.id.tvback:
                try {

                    // Going back from a visible grid swaps the album fragment into
                    // frame_image_picker. Otherwise, or if the swap throws, the activity closes.
                    if (imageFragment != null && imageFragment.isVisible()) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.frame_image_picker, albumFragment);
                        fragmentTransaction.commit();
                    } else
                        finish();
                } catch (Exception e) {
                    finish();
                    e.printStackTrace();
                }
                break;
            case R.id.tvdone:

                try {
                    // Only paths are returned, in pick order; with the one-image cap the list
                    // holds zero or one entry.
                    ArrayList<String> array = new ArrayList<>();
                    for (Image img : imagesPicked) {
                        array.add(img.getPath());
                    }
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("IMAGE", array);
                    resultIntent.putExtra("type", type);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onClickImage(Image image) {
        try {
            // Selection is capped at one image. A second tap only shows a toast, yet the grid
            // refresh and label update below still run.
            if (imagesPicked.size() < 1) {
                imagesPicked.add(image);
                // The count on the shared Image object marks it as picked; onClickCancel and the
                // clear dialog undo it.
                image.setCount(image.getCount() + 1);
            } else
                Toast.makeText(this, "only select one image", Toast.LENGTH_SHORT).show();
            imageFragment.notifiData(imagesAlBum);
            pickedImageAdapter.notifyDataSetChanged();

            tvSelected.setText(getString(R.string.selected) + " " + imagesPicked.size() + " " + getString(R.string.image));
            // imagesPicked holds at least one entry by this point, so the scroll position is never
            // negative.
            rvPickedImage.smoothScrollToPosition(imagesPicked.size() - 1);
            Log.e("checked", imagesPicked.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClickAlbum(int position) {
        try {
            // The chosen album's images become the new image fragment's data.
            imagesAlBum = albumFragment.getArrAlbum().get(position).getArrImage();
            imageFragment = new ImageFragments();
            imageFragment.setImagesAlbum(imagesAlBum);
            imageFragment.setOnClickImage(this);
            Log.e("PickPhotosActivity", "onClick" + position);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.mimage_fragment, imageFragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickCancel(int position) {
        try {
            // The picked Image is found in the full list by indexOf, so this depends on Image
            // equality. If it is not found, get(-1) throws and the catch leaves the pick in place.
            // For example, a count of 1 drops to 0.
            int count = arrImagesAlbum.get(arrImagesAlbum.indexOf(imagesPicked.get(position))).getCount();
            arrImagesAlbum.get(arrImagesAlbum.indexOf(imagesPicked.get(position))).setCount(count - 1);
            imageFragment.notifiData(imagesAlBum);
            // Removal comes after the count update, so the entry is still at this position for the
            // lookup above.
            imagesPicked.remove(imagesPicked.get(position));
            pickedImageAdapter.notifyDataSetChanged();
            tvSelected.setText(getString(R.string.selected) + " " + imagesPicked.size() + " " + getString(R.string.image));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showdialogbox() {
        View dialogonview = LayoutInflater.from(this).inflate(R.layout.clear_list_dialog, null);
        AlertDialog clearalertDialog = new AlertDialog.Builder(this).create();
        Button yesButtonclear = dialogonview.findViewById(R.id.yesbutton_clear);
        Button nobuttonclear = dialogonview.findViewById(R.id.nobutton_clear);
        // Confirming sets every picked image's count straight to 0 instead of decrementing it,
        // then empties the picked list and resets the label.
        yesButtonclear.setOnClickListener(view -> {
            try {
                for (int i = 0; i < imagesPicked.size(); i++) {
                    arrImagesAlbum.get(arrImagesAlbum.indexOf(imagesPicked.get(i))).setCount(0);

                }
                imageFragment.notifiData(imagesAlBum);

                imagesPicked.clear();
                pickedImageAdapter.notifyDataSetChanged();
                tvSelected.setText(getString(R.string.selected_0_image_s));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog closes even when the reset above threw.
            clearalertDialog.dismiss();

        });
        nobuttonclear.setOnClickListener(view -> {

            clearalertDialog.dismiss();

        });
        clearalertDialog.setView(dialogonview);
        clearalertDialog.show();
    }

    /**
     * Moves the gallery scan off the UI thread; the empty result only signals completion, and
     * onPostExecute does the view work on the UI thread.
     */
    public class AsynLoadData extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            executeBackgroundProcess();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The progress views are hidden before the fragments are built, so they disappear even
            // if that step throws.
            progressBar.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            try {
                postExecutionOfProcess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
