/*
 * Lets the user build groups of images in a four-column grid, where each group is a section
 * holding a title row and image sub-items. onCreate takes the sections from the "datas" extra or
 * starts with one default section, expands them and routes item clicks: a footer opens a
 * gallery/camera sheet, and a delete item asks before removing the section. The picked image goes
 * through CropHelper, and onPhotoCropped uploads it and inserts the returned URL at the front of
 * the section recorded in mSectionItem. On back, resultData collects the sections into "IMAGELIST"
 * and sets RESULT_OK before the activity closes.
 */
package com.garvevo.Regionalization.doctor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import butterknife.BindView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.ImageSection;
import com.garvevo.Regionalization.doctor.bean.ImgDatasBean;
import com.garvevo.adapters.UpLoadImageAdapter;
import com.garvevo.base.BaseActivity;
import com.garvevo.utils.DialogUtils;
import com.garvevo.utils.LoadingUtils;
import com.garvevo.utils.UpLoadPicToServerUtils;
import com.garvevo.utils.crop.CropHandler;
import com.garvevo.utils.crop.CropHelper;
import com.garvevo.utils.crop.CropParams;
import com.garvevo.views.GZSheetDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 上传图片
 */

public class UpLoadImagesActivity<D extends MultiItemEntity> extends BaseActivity implements CropHandler {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Adapter data list holding ImageSection headers and, after expansion, their sub-items; the
     * casts below assume every incoming entry is an ImageSection.
     */
    private ArrayList<D> mImagesList;
    /**
     * Crop settings for the current pick. They are saved in onSaveInstanceState and restored in
     * onCreate, so a result that arrives after the activity is recreated still finds them.
     */
    private CropParams mCropParams;
    private UpLoadImageAdapter upLoadImageAdapter;
    /**
     * Adapter position of the section whose item was clicked last, used by onPhotoCropped to find
     * where to add the upload; it stays -1 until a click.
     */
    private int mSectionItem = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar("上传图片", "新建类型");
        if (savedInstanceState != null) {
            mCropParams = savedInstanceState.getParcelable("mCropParams");
        }
        // Incoming sections carry their images in the parcelled item array; the loop below copies
        // them back into the sub-item list the adapter expands.
        mImagesList = (ArrayList<D>) (ArrayList<?>) getIntent().getParcelableArrayListExtra("datas");
        if (mImagesList == null) {
            mImagesList = new ArrayList<D>();
            //默认添加一个编辑框
            ImageSection mTitleSection = new ImageSection();
            // The default section gets only this one sub-item, while addNewTypeList builds new
            // sections with two.
            ImgDatasBean mDefaultTitle = new ImgDatasBean(1, "", "", "", "", true, false);
            mTitleSection.addSubItem(mDefaultTitle);
            mImagesList.add((D) mTitleSection);
        } else {
            for (D multiItemEntity : mImagesList) {
                ImageSection _section = (ImageSection) multiItemEntity;
                _section.setSubItems(_section.getmItemArr());
            }
        }
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        upLoadImageAdapter = new UpLoadImageAdapter(mImagesList);
        mRecyclerView.setAdapter(upLoadImageAdapter);
        // expandAll inserts every section's sub-items into the adapter data, so they appear as
        // grid cells under their header.
        upLoadImageAdapter.expandAll();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Spans are out of 4. A type 0 header fills a whole row, and a type 1 item fills a
                // row when isDelete and takes one column otherwise. For example, a header followed
                // by three plain items gives one full row, then a row of three cells with one
                // column left empty.
                switch (upLoadImageAdapter.getItemViewType(position)) {
                    case 0:
                        return 4;

                    case 1:
                        ImgDatasBean _contentBean = (ImgDatasBean) upLoadImageAdapter.getItem(position);
                        if (_contentBean.isDelete()) {
                            return 4;
                        } else {
                            return 1;
                        }

                    default:
                        return 1;
                }
            }
        });
        upLoadImageAdapter.setmOnItemContentClickListener(new UpLoadImageAdapter.onParentItemClickListener() {
            @Override
            public void onParentItemClick(ImgDatasBean bean, int position, int itemChildPosition) {
                // Recorded before any dialog opens, so the later upload callback knows which
                // section to add to.
                mSectionItem = position;
                if (bean.isFooter()) {//底部加号按钮
                    showSelectImageDiloag();
                } else {//删除图片类型
                    if (bean.isDelete()) {
                        new DialogUtils.Builder(UpLoadImagesActivity.this)
                                .setdialogEnum(DialogUtils.DialogEnum.Butun2)
                                .setTitle("提示")
                                .setcontextText("是否确定删除该图片类型?删除后该类型下的所有图片将会被一并删除.")
                                .dialogCanceled(false)
                                .setOnChickListener(new DialogUtils.Builder.OnChickListener() {
                                    @Override
                                    public void OnsureLinstener(String content) {
                                        upLoadImageAdapter.remove(position);
                                    }

                                    @Override
                                    public void OncancelLinstener(String content) {
                                    }
                                }).build().show();
                    }
                }
            }
        });

    }

    private void showSelectImageDiloag() {

        String[] strs = new String[]{"相册", "拍照"};
        GZSheetDialog dialog = new GZSheetDialog(this);
        dialog.setCanceledOnTouchOutside(true).addSheetItems(strs, GZSheetDialog.SheetItemColor.Blue, new GZSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Sheet item indices start at 1: 1 opens the gallery (REQUEST_GALLERY), 2 opens
                // the camera (REQUEST_CAMERA).
                if (which == 1) {  //调用系统图库
                    // The gallery path uses CropParams.initCropParams() and the camera path a new
                    // CropParams, and both turn cropping on. CropHelper reads them back through
                    // getCropParams.
                    mCropParams = CropParams.initCropParams();
                    mCropParams.crop = "true";//允许裁剪
                    startActivityForResult(CropHelper.buildGalleryIntent(), CropHelper.REQUEST_GALLERY);
                } else if (which == 2) { //调用相机
                    mCropParams = new CropParams();
                    mCropParams.crop = "true";//允许裁剪
                    // The camera writes the photo to mCropParams.uri, which is why the params are
                    // kept in a field and saved across recreation.
                    Intent i = CropHelper.buildCaptureIntent(mCropParams.uri);
                    startActivityForResult(i, CropHelper.REQUEST_CAMERA);//启动相机
                }
            }
        }).show();
    }

    /**
     * Builds a new section with two sub-items, one from the six-argument constructor and one from
     * the seven-argument one. rightClick uses it.
     */
    private D addNewTypeList() {
        ImageSection mTitleSection = new ImageSection();
        mTitleSection.addSubItem(new ImgDatasBean(1, "", "", "", "", true));
        mTitleSection.addSubItem(new ImgDatasBean(1, "", "", "", "", false, true));
        return (D) mTitleSection;
    }

    @Override
    protected void rightClick() {
        super.rightClick();
        // The title bar's right button appends a section; expandAll and notifyDataSetChanged then
        // make its sub-items show.
        mImagesList.add(addNewTypeList());
        upLoadImageAdapter.expandAll();
        upLoadImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CropHelper.REQUEST_GALLERY:
            // REQUEST_CROP is never started here, but it is still passed to CropHelper with the other two
            // codes.
            case CropHelper.REQUEST_CROP:
            case CropHelper.REQUEST_CAMERA:
                // CropHelper gets this activity as the CropHandler and reports back through
                // onPhotoCropped, onCropCancel or onCropFailed.
                CropHelper.handleResult(this, requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        LoadingUtils.show(this);
        // Uploads the cropped file's path while a loading dialog is shown; both callbacks cancel
        // the dialog.
        UpLoadPicToServerUtils.upIamge(uri.getPath(), new UpLoadPicToServerUtils.OnUpImageListener() {
            @Override
            public void onSuccess(String imageUrl) {
                LoadingUtils.cancel();
                // mSectionItem is read when the upload completes, and the entry at that adapter
                // position is cast to ImageSection.
                ImageSection imageSection = (ImageSection) upLoadImageAdapter.getData().get(mSectionItem);
                ImgDatasBean mImgData = new ImgDatasBean();
                // The new image takes the section's title as its name and the uploaded URL as its
                // value.
                mImgData.setDataName(imageSection.getTitle());
                mImgData.setDataValue(imageUrl);
                // Inserted at index 0, so each new image comes before the section's existing
                // sub-items.
                imageSection.addSubItem(0, mImgData);
                // Collapsing and re-expanding removes the section's old sub-item rows and
                // reinserts its current list, including the new image.
                upLoadImageAdapter.collapse(mSectionItem);
                upLoadImageAdapter.expandAll();
                upLoadImageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
                LoadingUtils.cancel();
                toast("上传失败");
            }
        });
    }

    @Override
    public void onCropCancel() {

    }

    @Override
    public void onCropFailed(String message) {
    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("mCropParams", mCropParams);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void back() {
        // The result is set before super.back, so the caller receives it when the activity
        // finishes.
        resultData();
        super.back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through back(), so it also returns the result instead of
        // finishing without one.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resultData() {
        // Only section headers (type 0) are returned. Their sub-items are copied into the
        // parcelable array so the caller can pass them back as "datas".
        ArrayList<MultiItemEntity> multiItemEntities = (ArrayList<MultiItemEntity>) upLoadImageAdapter.getData();
        ArrayList<ImageSection> mDataLsit = new ArrayList<ImageSection>();
        // Expanded sub-items sit in the adapter data too, and skipping non-zero types keeps them
        // from being returned as separate entries.
        for (MultiItemEntity multItem : multiItemEntities) {
            if (multItem.getItemType() == 0) {
                ImageSection _bean = (ImageSection) multItem;
                _bean.setmItemArr((ArrayList<ImgDatasBean>) ((ImageSection) multItem).getSubItems());
                mDataLsit.add(_bean);
            }
        }
        Intent mIntent = new Intent();
        // The result goes out under "IMAGELIST", while onCreate reads its input from "datas".
        mIntent.putParcelableArrayListExtra("IMAGELIST", mDataLsit);
        setResult(RESULT_OK, mIntent);
    }
}
