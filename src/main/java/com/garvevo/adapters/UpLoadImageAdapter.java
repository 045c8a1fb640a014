/*
 * Binds a flat list of mixed rows for image upload. Title rows edit an ImageSection's title, and
 * content rows show an ImgDatasBean as a placeholder, an add-photo footer or a loaded picture.
 * Each item's type picks the layout registered in the constructor, and convert then sets up the
 * recycled holder for that item. Title edits are written back into the section through a
 * TextWatcher kept in the EditText's tag. Content clicks go to the listener set through
 * setmOnItemContentClickListener, and the delete icon removes its own row from the adapter.
 */
package com.garvevo.adapters;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.bean.ImageSection;
import com.garvevo.Regionalization.doctor.bean.ImgDatasBean;
import com.garvevo.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raizlabs.android.dbflow.StringUtils;

import java.util.List;

/**
 * @describe: 二级 图片上传，一级和二级都有点击事件
 */
public class UpLoadImageAdapter<D extends MultiItemEntity> extends BaseMultiItemQuickAdapter<D, BaseViewHolder> {


    /**
     * Item types that each entity's getItemType must return. 0 selects the header layout and is
     * bound as an ImageSection; 1 selects the content layout and is bound as an ImgDatasBean.
     * convert casts by type, so a mismatch throws ClassCastException.
     */
    public static final int TYPE_LEVEL_TITLE = 0;
    public static final int TYPE_LEVEL_CONTENT = 1;
    /**
     * Same list reference that was given to super; convert reads title sections from it by adapter
     * position.
     */
    private List<D> mDatas ;

    /**
     * Optional; while it is null, clicks on content rows do nothing.
     */
    private onParentItemClickListener mOnItemContentClickListener;

    public UpLoadImageAdapter(List<D> data) {
        super(data);
        mDatas  = data;
        addItemType(TYPE_LEVEL_TITLE, R.layout.item_upload_image_header);
        addItemType(TYPE_LEVEL_CONTENT, R.layout.item_upload_image_content);
    }


    public onParentItemClickListener getmOnItemContentClickListener() {
        return mOnItemContentClickListener;
    }

    public void setmOnItemContentClickListener(onParentItemClickListener mOnItemContentClickListener) {
        this.mOnItemContentClickListener = mOnItemContentClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final D item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_TITLE:
                // The section is taken from mDatas at the holder's adapter position, not from
                // item.
                int position = helper.getAdapterPosition();
                final ImageSection mTitleSection = (ImageSection) mDatas.get(position);
                final EditText mEditTitle = helper.getView(R.id.edit_img_title);
                TextView mTitle = helper.getView(R.id.tv_title);

                // Holders are recycled, so the watcher from the previous binding is removed first.
                // Without this, typing here would also rewrite the title of the section this
                // EditText showed before.
                if (mEditTitle.getTag() instanceof TextWatcher){
                    mEditTitle.removeTextChangedListener((TextWatcher) mEditTitle.getTag());
                }

                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        mTitleSection.setTitle(s.length() > 0 ? (s.toString()) : "");
                    }};

                // The watcher is attached before setText, so the setText below also fires
                // afterTextChanged. Example: a null title binds as setText(""), and the watcher
                // then stores "" as the section's title.
                mEditTitle.addTextChangedListener(watcher);
                mEditTitle.setTag(watcher);

                if(!StringUtils.isNullOrEmpty(mTitleSection.getTitle())) {
                    mEditTitle.setText(mTitleSection.getTitle());
                } else {
                    mEditTitle.setText("");
                }
                break;
            case TYPE_LEVEL_CONTENT:

                final RelativeLayout mRlImageLayout = helper.getView(R.id.rl_image_layout);
                final RelativeLayout mRlDeleteLayout = helper.getView(R.id.rl_delete_layout);
                final ImageView mIvContent = helper.getView(R.id.iv_contents);
                final ImageView mIvDelete = helper.getView(R.id.iv_delete);

                // All three views are reset to VISIBLE first, because a recycled holder keeps
                // whatever visibility the previous item left.
                setLayoutVivibility(mRlDeleteLayout, true);
                setLayoutVivibility(mRlImageLayout, true);
                setLayoutVivibility(mIvDelete, true);

                final ImgDatasBean _contentBean = (ImgDatasBean) item;
                // Only one branch applies, checked in order, so isDelete wins over isFooter.
                if(_contentBean.isDelete()) {
                    // 占位布局
                    setLayoutVivibility(mRlDeleteLayout, true);
                    setLayoutVivibility(mRlImageLayout, false);
                } else if(_contentBean.isFooter()){
                    helper.setImageDrawable(R.id.iv_contents, ContextCompat.getDrawable(mContext, R.drawable.ic_addphoto));
                    setLayoutVivibility(mRlDeleteLayout, false);
                    setLayoutVivibility(mIvDelete, false);
                } else {
                    setLayoutVivibility(mRlDeleteLayout, false);
                    // For a normal image, the delete layout is hidden and getDataValue is handed
                    // to GlideUtils to fill iv_contents.
                    GlideUtils.loadImage(mContext, _contentBean.getDataValue(), true, mIvContent);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemContentClickListener != null) {
                            // Both positions are read at click time, not bind time, so they
                            // reflect moves made after the row was bound.
                            mOnItemContentClickListener.onParentItemClick(_contentBean, getParentPosition(item), helper.getAdapterPosition());
                        }
                    }
                });

                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        // getAdapterPosition returns a negative value (RecyclerView.NO_POSITION)
                        // while the holder has no position, for example during its own removal, so
                        // such clicks are dropped.
                        if (pos < 0) {
                            return;
                        }
                        remove(pos);

                    }
                });

                break;
            default:
                break;
        }
    }
    private void setLayoutVivibility(View view, boolean isVibility) {
        view.setVisibility(isVibility ? View.VISIBLE : View.GONE);
    }

    /**
     * parentPosition is what getParentPosition returned for the clicked item; childPosition is the
     * holder's adapter position at click time.
     */
    public interface onParentItemClickListener {
        void onParentItemClick(ImgDatasBean imgDatasBean, int parentPosition, int childPosition);
    }

}
