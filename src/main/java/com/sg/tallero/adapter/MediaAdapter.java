/*
 * Builds a gallery grid of the device's media, queried from MediaStore when the adapter is
 * constructed and sorted newest first. When a celebyteId is given, only videos are listed;
 * otherwise images and videos both appear. The first bind of position 0 reports that item to
 * MediaCallback once, so the caller receives an initial selection without a tap. After that, each
 * tap on a thumbnail reports its MediaModel, and videos carry a play overlay.
 */
package com.sg.tallero.adapter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.loader.content.CursorLoader;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.sg.tallero.R;
import com.sg.tallero.callbacks.MediaCallback;
import com.sg.tallero.databinding.MediaItemViewBinding;
import com.sg.tallero.models.MediaModel;

import java.util.ArrayList;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
    private Context context;
    private ArrayList<MediaModel> list;
    private MediaCallback callback;
    /**
     * Guards the one automatic selection of the first item; it is never set back to true, so
     * rebinding position 0 later does not report it again.
     */
    private Boolean isFirstLoaded = true;
    /**
     * Acts only as a switch for the query filter: non-null limits the list to videos.
     */
    private String celebyteId = null;

    public MediaAdapter(Activity context, MediaCallback callback, String celebyteId) {
        this.context = context;
        this.celebyteId = celebyteId;
        // The MediaStore query runs on the constructor's thread, and celebyteId must be assigned
        // before this call because the selection reads it.
        list = getAllMediaPath(context);
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final MediaItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.media_item_view, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MediaModel mediaModel = list.get(position);

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_sticker);

        // The thumbnail(0.1f) call shows a tenth-size version while the full image loads, and
        // DiskCacheStrategy.ALL caches both the source and the resized result for fast scrolling.
        Glide.with(context)
                .load(mediaModel.mediaUri)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.binding.imgPic);

        // Tied to binding rather than to the data, so the auto-selection fires when the grid first
        // draws its top cell.
        if (position == 0 && isFirstLoaded) {
            isFirstLoaded = false;
            callback.onPictureClick(mediaModel);
        }

        // Only videos get the play icon.
        if(mediaModel.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO){//video
            holder.binding.imgPlay.setVisibility(View.VISIBLE);
        }else{
            holder.binding.imgPlay.setVisibility(View.GONE);
        }

        holder.binding.imgPic.setOnClickListener(view -> {
            callback.onPictureClick(mediaModel);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns content URI strings for images only, ordered by date taken, newest first.
     */
    private ArrayList<String> getAllShownImagesPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_id;
        ArrayList<String> listOfAllImages = new ArrayList<>();
        String absolutePathOfImage;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns._ID};

        cursor = activity.getContentResolver().query(uri, projection, null,
                null, "datetaken DESC");

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_id = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
        while (cursor.moveToNext()) {
            // The row's _ID, not its DATA path, is read here and appended to the images content
            // URI to form the entry.
            absolutePathOfImage = cursor.getString(column_id);

            Uri uris = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, absolutePathOfImage);
            listOfAllImages.add(String.valueOf(uris));
        }
        cursor.close();
        return listOfAllImages;
    }

    private ArrayList<MediaModel> getAllMediaPath(Activity activity) {
        ArrayList<MediaModel> result;

        String[] projection = { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.TITLE };

        // For example, with a celebyteId the selection is media_type equal to the video constant;
        // without one it is the image constant OR the video constant.
        String selection = (celebyteId != null) ?
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO :
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        + " OR "
                        + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

        // Querying the Files table of the "external" volume lets images and videos come back in
        // one cursor, ordered by DATE_ADDED descending.
        Uri queryUri = MediaStore.Files.getContentUri("external");

        CursorLoader cursorLoader = new CursorLoader(
                context,
                queryUri,
                projection,
                selection,   // the selection code
                null,       // the selection args (none)
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC" // the sort order
        );

        // loadInBackground is called directly, so the query runs synchronously on the current
        // thread rather than through a LoaderManager.
        Cursor cursor = cursorLoader.loadInBackground();

        int columnIndexID = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
        int columnIndexType = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
        result = new ArrayList<>();

        while (cursor.moveToNext()) {
            long id = cursor.getLong(columnIndexID);
            int mediaType = cursor.getInt(columnIndexType);
            // Each item is addressed by a Files content URI built from its id, and the MediaStore
            // type is kept so the grid can tell videos from images.
            Uri contentUri = MediaStore.Files.getContentUri("external", id);
            result.add(new MediaModel(String.valueOf(id), contentUri, mediaType));
        }
        cursor.close();

        return result;
    }

    /**
     * Static, unlike the other adapters' holders, so it keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private MediaItemViewBinding binding;

        public ViewHolder(@NonNull MediaItemViewBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }
}
