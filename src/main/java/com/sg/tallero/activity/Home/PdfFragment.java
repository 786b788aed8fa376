/*
 * Shows a paged list of PDF courses and lets the user delete one, pay for one, or download one and
 * open it. initUi asks for page 1, then wires pull-to-refresh, end-of-list paging and the
 * download-complete receiver. Page replies come back through getApiResponse with flag 365, and
 * delete replies with flag 119. Paging state lives in pageNo, isLoading and isLastPage: the scroll
 * listener reads them and the replies update them. A download started by downloadPdf is matched by
 * downloadID in onDownloadComplete, then queried and opened in an external viewer.
 */
package com.sg.tallero.activity.Home;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sg.tallero.R;
import com.sg.tallero.activity.CoursesDataActivity;
import com.sg.tallero.activity.postLanding.LandingActivity;
import com.sg.tallero.adapter.CommonListAdapter;
import com.sg.tallero.apiConnections.ApiCallBack;
import com.sg.tallero.apiConnections.ApiResponseErrorCallback;
import com.sg.tallero.baseClasses.BaseFragment;
import com.sg.tallero.baseClasses.BaseResponseModel;
import com.sg.tallero.callbacks.PaymentReturnResult;
import com.sg.tallero.callbacks.PostCallback;
import com.sg.tallero.constants.ApiConstants;
import com.sg.tallero.databinding.PdfClassFragmentBinding;
import com.sg.tallero.models.CoursesModel;
import com.sg.tallero.models.PostModel;
import com.sg.tallero.models.ResultModel;
import com.sg.tallero.utils.MySharedPreference;
import com.sg.tallero.utils.PaymentRoundedBottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

public class PdfFragment extends BaseFragment implements ApiResponseErrorCallback, PostCallback {

    private PdfClassFragmentBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Set when the scroll listener asks for a next page and cleared by that page's reply or error,
     * so one scroll burst requests only one page.
     */
    private boolean isLoading = false;
    /**
     * Starts true, so scrolling asks for nothing until a first non-empty reply compares pageNo
     * with the server's page count.
     */
    private boolean isLastPage = true;
    private ArrayList<PostModel> mPdfArrayList = new ArrayList<>();
    private CommonListAdapter mPdfListAdapter;
    /**
     * Static, so every PdfFragment instance shares this value. initUi and pull-to-refresh reset it
     * to 1, and the scroll listener increments it before each further request.
     */
    private static int pageNo = 1;
    /**
     * Row whose option menu was opened last. The delete reply sets it again from deletePost, the
     * post's place in the list when the reply arrives.
     */
    private int deleteIndex = -1;
    /**
     * The PDF whose delete was chosen last; the delete reply removes it from wherever it is in the
     * list by then.
     */
    private PostModel deletePost;
    /**
     * Smallest item count at which reaching the end of the list asks for another page; a first
     * page shorter than this never pages.
     */
    private int PAGE_SIZE = 10;
    private Dialog mBottomSheetDialog;
    ProgressDialog progressBar;
    /**
     * Id that DownloadManager returned for the download enqueued last; onDownloadComplete ignores
     * completions with any other id, so only the most recent download is opened.
     */
    private long downloadID;
    DownloadManager downloadManager;

    public static PdfFragment newInstance() {
        PdfFragment fragment = new PdfFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutById() {
        return R.layout.pdf_class_fragment;
    }

    /**
     * Resets pageNo before the first request, so its reply takes the pageNo == 1 branch of
     * getApiResponse and installs a fresh adapter.
     */
    @Override
    protected void initUi(View view) {
        binding = (PdfClassFragmentBinding) viewDataBinding;
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setDrawingCacheEnabled(true);
        binding.progressBar.setVisibility(View.VISIBLE);
        pageNo = 1;
        getPdf(1);
        setListener();
    }

    /**
     * Wires pull-to-refresh, the download-complete receiver and end-of-list paging. The receiver
     * is registered on mContext here and released in onDestroy.
     */
    private void setListener() {
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Refresh restarts at page 1, so the reply replaces the list and adapter instead of
            // appending to them.
            pageNo = 1;
            getPdf(1);
            binding.refreshLayout.setRefreshing(true);
        });
        mContext.registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    // Fires once the last row is on screen: with 10 items, the first visible at 4
                    // and 6 visible, 4 + 6 = 10 >= 10. findFirstVisibleItemPosition returns -1
                    // when no rows are laid out, which the second test excludes.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                        // Set before the request, so further onScrolled calls in the same fling
                        // skip this block.
                        isLoading = true;
                        pageNo++;
                        getPdf(pageNo);
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Requests one page; its reply or failure arrives at getApiResponse or getApiError with flag
     * 365.
     */
    private void getPdf(int page_number) {
        ApiConstants.API_INTERFACE.getPdfCourses(page_number).enqueue(new ApiCallBack<>(getContext(), this, 365, false));
    }

    /**
     * Hides both spinners first, whatever the flag. For a page reply, page 1 replaces the list and
     * adapter while later pages append to the current list; a null or empty course list changes
     * nothing. For a delete reply, the post is found again by indexOf before removal.
     */
    @Override
    public void getApiResponse(Object object, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 365) {
            BaseResponseModel responseModel = (BaseResponseModel) object;
            if (responseModel.status == 1) {
                CoursesModel coursesModel = (CoursesModel) responseModel.data;
                if (coursesModel.courses != null && coursesModel.courses.size() > 0) {
                    // The last page is reached when the requested page equals the server's page
                    // count; for example, pageNo 3 with pages 3 stops further scroll loads.
                    isLastPage = pageNo == coursesModel.pages;
                    if (pageNo == 1) {
                        // The reply's own list object becomes mPdfArrayList and is the list handed
                        // to the new adapter.
                        mPdfArrayList = coursesModel.courses;
                        mPdfListAdapter = new CommonListAdapter(getActivity(), mPdfArrayList, this);
                        binding.recyclerView.setAdapter(mPdfListAdapter);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        isLoading = false;
                    } else {
                        // Appends only when an earlier page-1 reply has already created the
                        // adapter.
                        if (mPdfListAdapter != null) {
                            for (PostModel postModel : coursesModel.courses) {
                                mPdfArrayList.add(postModel);
                                // Each appended row is announced at its new last index, which is
                                // size - 1 after the add.
                                mPdfListAdapter.notifyItemInserted((mPdfArrayList.size() == 0) ? 0 : mPdfArrayList.size() - 1);
                                isLoading = false;
                            }
                            mPdfListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                showToast(responseModel.errorMsg);
            }
        } else if (flag == 119) {
            BaseResponseModel responseModel = (BaseResponseModel) object;
            // The row is looked up now rather than taken from the menu click, because pages
            // appended or rows removed since then may have moved the post; indexOf gives -1 when
            // the post is no longer in the list.
            deleteIndex = mPdfArrayList.indexOf(deletePost);
            if (responseModel.status == 1) {
                if (deleteIndex >= 0) {
                    mPdfArrayList.remove(deleteIndex);
                    mPdfListAdapter.notifyItemRemoved(deleteIndex);
                    mPdfListAdapter.notifyDataSetChanged();
                    // On a successful delete, the reply data is a ResultModel whose message is
                    // shown.
                    ResultModel resultModel = (ResultModel) responseModel.data;
                    showToast(resultModel.message);
                } else {
                    showToast(responseModel.errorMsg);
                }
            } else {
                showToast(responseModel.errorMsg);
            }
        }
    }

    /**
     * Hides both spinners and shows the failure text with the throwable's message for any flag;
     * only a page failure also undoes the paging step.
     */
    @Override
    public void getApiError(Throwable t, int flag) {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        if (flag == 365) {
            // The failed page is asked for again by the next scroll.
            isLoading = false;
            // For example, a failed request for page 3 puts pageNo back to 2; page 1 is never
            // lowered.
            if (pageNo > 1) pageNo--;
        }
        showToast(getString(R.string.please_try_again) + " : " + t.getMessage());
    }

    @Override
    public void onLikeClick(int Position, PostModel postModel) {

    }

    @Override
    public void onCommentClick(int Position, PostModel postModel) {

    }

    @Override
    public void onPostOptionClick(View view, int position, PostModel postModel) {
        // Saved before the menu is shown; the delete reply finds the row again from deletePost.
        deleteIndex = position;
        PopupMenu popup = new PopupMenu(mContext, view);
        popup.getMenuInflater().inflate(R.menu.post_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            // The menu item is matched by its title against the delete string, so other items only
            // close the menu.
            if (item.getTitle().toString().equals(getString(R.string.delete))) {
                // Kept because the delete reply carries no post; the flag 119 branch removes it.
                deletePost = postModel;
                ApiConstants.API_INTERFACE.deletePdf(postModel.id).enqueue(new ApiCallBack<>(mContext, this, 119, false));
            }
            return true;
        });
        popup.show();
    }

    /**
     * Opens LandingActivity with the tapped post under "POST_MODEL", with no purchase check.
     */
    @Override
    public void onPostClick(int Position, PostModel postModel) {
        Intent intent = new Intent(mContext, LandingActivity.class);
        intent.putExtra("POST_MODEL", postModel);
        mContext.startActivity(intent);
    }

    @Override
    public void onShareClick(int Position, PostModel postModel) {
    }

    /**
     * Takes one of three paths. A purchased or subscribed post, or a user whose stored role is
     * CELEBRITY, downloads at once. An unpurchased post tapped with type "downloadPdf" by a
     * SUBSCRIBER opens the payment sheet. Anything else opens CoursesDataActivity with the post.
     * Role checks ignore case.
     */
    @Override
    public void onDownloadPdfClick(int position, PostModel postModel, String type) {
        if (postModel.isPurchased || postModel.isSubscribed || MySharedPreference.getInstance().getStringData("USER_ROLE").
                equalsIgnoreCase("CELEBRITY")) {
            //open download
            downloadPdf(postModel);
        } else if (!postModel.isPurchased && type.equals("downloadPdf") &&
                MySharedPreference.getInstance().getStringData("USER_ROLE").
                        equalsIgnoreCase("SUBSCRIBER")) {
            //open payment option
            PaymentReturnResult paymentReturnResult = payResult -> {
                if (payResult) {
                    // Marks the post as bought locally and redraws its row at the tapped position,
                    // so a later tap takes the direct download path.
                    postModel.isPurchased = true;
                    mPdfArrayList.set(position, postModel);
                    mPdfListAdapter.notifyItemChanged(position);
                    downloadPdf(postModel);
                } else {
                    showToast(getString(R.string.please_try_again));
                }
                // Dismisses the sheet after either result; mBottomSheetDialog is assigned just
                // below, before the callback can run.
                mBottomSheetDialog.dismiss();
            };
            mBottomSheetDialog = new PaymentRoundedBottomSheetDialog(mContext, postModel, paymentReturnResult);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();
        } else {
            Intent intent = new Intent(mContext, CoursesDataActivity.class);
            intent.putExtra("POST_MODEL", postModel);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onBuyCourseClick(int Position, PostModel postModel, String type) {

    }

    /**
     * Shows a spinner the user cannot cancel, which stays up until getDownloadedAttachment runs
     * for this download. The URL is the first entry of mediaContent, so that list needs at least
     * one entry.
     */
    private void downloadPdf(PostModel postModel) {
        progressBar = new ProgressDialog(mContext);
        progressBar.setCancelable(false);
        progressBar.setMessage(getString(R.string.download_in_progress) + "...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
        Uri uri = Uri.parse(postModel.mediaContent.get(0).toString());
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Allows Wi-Fi or mobile data but not roaming, and keeps the system notification visible
        // while the download runs.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle(postModel.name);
        request.setDescription(postModel.caption);
        request.setVisibleInDownloadsUi(true);
        // Saves to the public Downloads folder at <app name>/PDF/<post name>.pdf; for example, a
        // post named Notes lands at Downloads/<app name>/PDF/Notes.pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mContext.getString(R.string.app_name) + "/PDF/" + postModel.name + ".pdf");
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Stored so that onDownloadComplete can pick this download's completion broadcast out from
        // others.
        downloadID = downloadManager.enqueue(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered by setListener with the view; released once the fragment itself is gone.
        mContext.unregisterReceiver(onDownloadComplete);
    }

    /**
     * Hears every download completion broadcast; when the id extra is absent, it falls back to -1.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadID == id) {
                getDownloadedAttachment(mContext, id);
            }
        }
    };

    /**
     * Dismisses the spinner, then reads the download's status, local URI and media type from
     * DownloadManager. Only a successful download with a local URI is opened; any other outcome
     * just closes the spinner.
     */
    private void getDownloadedAttachment(final Context context, final long downloadId) {
        progressBar.dismiss();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // moveToFirst is false when the manager no longer knows the id, and then nothing opens.
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        // Closed on both paths, after the row has been read or found missing.
        cursor.close();
    }

    /**
     * Opens the file in an app that handles its MIME type and grants it read access to the URI. A
     * null URI does nothing, and when no viewer exists a toast is shown.
     */
    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            if ("file".equals(attachmentUri.getScheme())) {
                // FileUri - Convert it to contentUri.
                File file = new File(attachmentUri.getPath());
                // The authority comes from the app_provider string and must match a FileProvider
                // the app declares. A content URI is used because recent Android releases reject
                // file URIs passed to other apps.
                attachmentUri = FileProvider.getUriForFile(mContext, context.getString(R.string.app_provider), file);
            }
            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // Without this grant, the viewer could not read the content URI.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, getString(R.string.unable_to_open_file), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
