/*
 * Runs the post and celebyte-answer flow through tab selection. Choosing Gallery shows the media
 * grid; any other tab becomes mCameraTab and shows the photo or video shutter. A pick in the grid
 * comes back through onPictureClick, which stores it in mSelectedMedia and previews it as an image
 * with Glide or in the VideoView. The details dialog then builds a multipart request from that
 * pick, with the caption and, for a post, the category id and price. getApiResponse closes the
 * screen on a successful reply.
 */
package com.sg.tallero.activity.camera;

import android.Manifest;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.sg.tallero.R;
import com.sg.tallero.adapter.MediaAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.apiConnections.RequestGenerator;
import com.sg.tallero.baseClasses.BaseActivity;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.MediaCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.constants.DataConstants;
import com.sg.tallero.databinding.ActivityCameraBinding;
import com.sg.tallero.models.CategoryModel;
import com.sg.tallero.models.MediaModel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Where a celebrity makes a post (started with no extra) or answers a celebyte request with a
 * video (String extra "CELEBYTE_ID"; the screen then ends with RESULT_OK once the answer is
 * sent). The build holds CameraX's PreviewView but no camera provider, so nothing is captured
 * here: the Photo and Video tabs ask for the camera permission and then send the celebrity to the
 * Gallery tab, where the picture or video is picked. "Next" asks for the caption (and, for a post,
 * its category and price) and uploads the picked file. Replies: 367 a new post, 368 a celebyte
 * answer.
 */
public class CameraActivity extends BaseActivity implements ApiResponseErrorCallback, MediaCallback {

    private ActivityCameraBinding binding;
    /**
     * Null for a new post.
     */
    private String mCelebyteId;
    /**
     * The tabs come from the layout's TabItems (Gallery, Photo, Video); the TabItem fields of the
     * binding stay null because TabLayout turns them into Tabs.
     */
    private TabLayout.Tab mGalleryTab, mVideoTab;
    /**
     * The camera tab shown last, where Back from the gallery returns.
     */
    private TabLayout.Tab mCameraTab;
    /**
     * Made on the first visit of the gallery, so the MediaStore is read only when it is shown.
     */
    private MediaAdapter mMediaAdapter;
    /**
     * Set by onPictureClick and null until then; the Next button checks this before the dialog can
     * use it.
     */
    private MediaModel mSelectedMedia;

    @Override
    protected int getLayoutById() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initUi() {
        binding = (ActivityCameraBinding) viewBaseBinding;
        // Null when the intent carries no extra, and that is what makes the screen a new post.
        mCelebyteId = getIntent().getStringExtra("CELEBYTE_ID");

        // Both tabs are read before the removal below, so mVideoTab keeps pointing at the Video
        // tab after it moves to index 1.
        mGalleryTab = binding.tabLayout.getTabAt(0);
        mVideoTab = binding.tabLayout.getTabAt(2);
        if (mCelebyteId == null) {
            mCameraTab = binding.tabLayout.getTabAt(1);
            binding.tvTitle.setText(R.string.new_post);
        } else {
            // A celebyte is answered with a video, so there is nothing to do on the Photo tab;
            // MediaAdapter lists only videos for it too.
            binding.tabLayout.removeTabAt(1);
            // With Photo gone, Video is the only camera tab, so Back from the gallery returns
            // there.
            mCameraTab = mVideoTab;
            binding.tvTitle.setText(R.string.answer_celebyte);
        }

        // The torch, the facing switch and the record timer need a running camera.
        binding.cameraTorchButton.setVisibility(View.GONE);
        binding.facingBackButton.setVisibility(View.GONE);
        binding.rlTimer.setVisibility(View.GONE);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == mGalleryTab) {
                    showGallery();
                } else {
                    // Remembered so that Back from the gallery returns to the last camera tab
                    // shown rather than a fixed one.
                    mCameraTab = tab;
                    showCamera(tab == mVideoTab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout has selected Gallery, the first tab; the screen opens on the camera.
        mCameraTab.select();

        // Both shutters share capture; the selected tab only decides which button is visible.
        binding.photoButton.setOnClickListener(view -> capture());
        binding.videoButton.setOnClickListener(view -> capture());
        // Selecting the tab runs the listener, which calls showGallery.
        binding.imgPickFromGallery.setOnClickListener(view -> mGalleryTab.select());
        binding.cameraCloseButton.setOnClickListener(view -> finish());
        // Selecting the camera tab runs the listener, which hides the gallery again.
        binding.imgBack.setOnClickListener(view -> mCameraTab.select());

        binding.imgPlay.setOnClickListener(view -> {
            binding.imgPlay.setVisibility(View.GONE);
            binding.videoView.start();
        });
        // The play button comes back at the end, so the video can be replayed.
        binding.videoView.setOnCompletionListener(mediaPlayer -> binding.imgPlay.setVisibility(View.VISIBLE));

        binding.imgNext.setOnClickListener(view -> {
            if (mSelectedMedia == null) {
                showToast(getString(R.string.pick_media_first));
            } else {
                showDetailsDialog();
            }
        });
    }

    private void showCamera(boolean isVideo) {
        binding.rlGalleryPreview.setVisibility(View.GONE);
        binding.rlCameraPreview.setVisibility(View.VISIBLE);
        binding.photoButton.setVisibility(isVideo ? View.GONE : View.VISIBLE);
        binding.videoButton.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        // Leaving the gallery stops a picked video that was playing.
        binding.videoView.pause();
        // The play button comes back with the pause, so a return to the gallery shows the video as
        // stopped.
        binding.imgPlay.setVisibility(View.VISIBLE);
    }

    private void showGallery() {
        binding.rlCameraPreview.setVisibility(View.GONE);
        binding.rlGalleryPreview.setVisibility(View.VISIBLE);
        // Later visits reuse the adapter and keep the grid and the selection as they were.
        if (mMediaAdapter == null) {
            binding.rvGallery.setLayoutManager(new GridLayoutManager(this, 4));
            // The adapter picks the newest item itself on its first bind.
            mMediaAdapter = new MediaAdapter(this, this, mCelebyteId);
            binding.rvGallery.setAdapter(mMediaAdapter);
        }
    }

    /**
     * The shutter of both camera tabs. Taking a picture or video needs the camera permission; once
     * it is given, the celebrity is sent to the gallery, since this build cannot record.
     */
    private void capture() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        showToast(getString(R.string.camera_unavailable));
                        mGalleryTab.select();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        showToast(getString(R.string.camera_permission_needed));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Goes straight on to the system prompt without showing a rationale first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onPictureClick(MediaModel mediaModel) {
        // Replaces any earlier pick; the preview switches between the image view and the video
        // view by media type.
        mSelectedMedia = mediaModel;
        if (isVideo(mediaModel)) {
            binding.imgSelectedImage.setVisibility(View.GONE);
            binding.rlVideoView.setVisibility(View.VISIBLE);
            binding.imgPlay.setVisibility(View.VISIBLE);
            // Only loads the video; playback waits for a tap on the play button.
            binding.videoView.setVideoURI(mediaModel.mediaUri);
        } else {
            // Stops any earlier video before an image takes its place.
            binding.videoView.stopPlayback();
            binding.rlVideoView.setVisibility(View.GONE);
            binding.imgSelectedImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(mediaModel.mediaUri).into(binding.imgSelectedImage);
        }
    }

    /**
     * Asks for the caption, and for a post also its category (one of the login data's) and its
     * price; Upload sends the picked file with them.
     */
    private void showDetailsDialog() {
        // Inflated with no parent because the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.dialog_post_details, null);
        EditText etCaption = view.findViewById(R.id.et_caption);
        EditText etPrice = view.findViewById(R.id.et_price);
        Spinner spCategory = view.findViewById(R.id.sp_category);
        // Read from the login data each time the dialog opens; a null list leaves the spinner
        // empty.
        ArrayList<CategoryModel> categories = DataConstants.getInstance().getLoginResponseModel().categories;

        if (mCelebyteId != null) {
            // A celebyte answer needs only the caption, so the category and price fields are
            // hidden.
            view.findViewById(R.id.ll_post_fields).setVisibility(View.GONE);
        } else {
            ArrayList<String> names = new ArrayList<>();
            if (categories != null) {
                for (CategoryModel categoryModel : categories) {
                    // Names are added in the same order as categories, so a spinner position
                    // indexes straight into that list when the category id is looked up.
                    names.add(categoryModel.category);
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spCategory.setAdapter(adapter);
        }

        new AlertDialog.Builder(this)
                .setTitle(binding.tvTitle.getText())
                .setView(view)
                .setPositiveButton(R.string.upload, (dialog, which) -> {
                    // The trimmed caption may be empty; nothing here requires one.
                    String caption = etCaption.getText().toString().trim();
                    if (mCelebyteId != null) {
                        binding.rlProgressBar.setVisibility(View.VISIBLE);
                        // The file part is named "video" for an answer and "media" for a post; the
                        // flag tells getApiResponse which reply arrived.
                        ApiConstants.API_INTERFACE.acceptCelebyte(mCelebyteId, RequestGenerator.getAcceptCelebyteObject(caption), getMediaPart("video"))
                                .enqueue(new ApiCallBack<>(this, this, 368, false));
                    } else if (spCategory.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
                        // The login data holds no category to post in.
                        showToast(getString(R.string.please_select_category));
                    } else {
                        binding.rlProgressBar.setVisibility(View.VISIBLE);
                        // The position matches the categories list built above; for example,
                        // position 2 gives the third category's id.
                        String categoryId = categories.get(spCategory.getSelectedItemPosition()).id;
                        // The price is sent as the trimmed text that was typed, which may be
                        // empty.
                        ApiConstants.API_INTERFACE.createPost(RequestGenerator.getNewPostObject(caption, categoryId, etPrice.getText().toString().trim()), getMediaPart("media"))
                                .enqueue(new ApiCallBack<>(this, this, 367, false));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The picked file as a multipart part, with its MIME type from the ContentResolver. The bytes
     * are read from the ContentResolver while OkHttp writes the request, on its own thread, so a
     * long video is never held in memory whole.
     */
    private MultipartBody.Part getMediaPart(String partName) {
        Uri uri = mSelectedMedia.mediaUri;
        String type = getContentResolver().getType(uri);
        if (type == null) {
            // The provider does not know the subtype; the MediaStore type still tells which kind.
            type = isVideo(mSelectedMedia) ? "video/*" : "image/*";
        }
        MediaType mediaType = MediaType.parse(type);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                // A new stream is opened on each call, so OkHttp can write the body again if it
                // retries.
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // Null when the provider has just crashed.
                if (inputStream == null) {
                    throw new FileNotFoundException(uri.toString());
                }
                // The stream is closed through the Okio source whether the write ends or fails.
                try (Source source = Okio.source(inputStream)) {
                    sink.writeAll(source);
                }
            }
        };
        // The URI's last path segment is sent as the part's file name.
        return MultipartBody.Part.createFormData(partName, uri.getLastPathSegment(), body);
    }

    private static boolean isVideo(MediaModel mediaModel) {
        // The MediaStore media-type column decides the kind, not the MIME type.
        return mediaModel.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
    }

    @Override
    public void getApiResponse(Object response, int flag) {
        // Hidden first, so neither the error toast nor a finish leaves it showing.
        binding.rlProgressBar.setVisibility(View.GONE);
        BaseResponseModel baseResponseModel = (BaseResponseModel) response;
        if (baseResponseModel.status != 1) {
            showToast(baseResponseModel.errorMsg);
        } else if (flag == 367) {
            showToast(getString(R.string.post_created));
            // A post finishes with no result set; only the celebyte answer reports RESULT_OK.
            finish();
        } else if (flag == 368) {
            showToast(getString(R.string.celebyte_sent));
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getApiError(Throwable t, int flag) {
        binding.rlProgressBar.setVisibility(View.GONE);
        // The throwable's message is not shown; every failure gives the same prompt to try again.
        showToast(getString(R.string.please_try_again));
    }
}
