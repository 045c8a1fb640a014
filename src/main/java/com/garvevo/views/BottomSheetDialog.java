/*
 * Provides a bottom-anchored list dialog through the nested Builder. Its setters store a layout
 * manager, a CommonRecyclerAdapter, and click and dismiss listeners. create() then inflates
 * bottom_dialog_layout, sizes the window and wires in whatever was stored. The adapter-backed
 * calls setOnItemSelected, setData and notifyDataItem act on the adapter immediately, so
 * setAdapter must be called first. show() and dismiss() work on the dialog kept from the latest
 * create(), and the dialog ignores back presses and outside touches.
 */
package com.garvevo.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garvevo.R;
import com.garvevo.adapters.CommonRecyclerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**仿ios底部窗口*/

public class BottomSheetDialog extends Dialog {

    private Context mContext;

    public BottomSheetDialog(@NonNull Context context) {
        super(context);

    }

    public BottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BottomSheetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * T is the element type of the list passed to setData.
     */
    public static class Builder<T> {
        private Context mContext;
        private CommonRecyclerAdapter mCommonRecyclerAdapter;
        private RecyclerView.LayoutManager mLayoutManager;
        private RecyclerView mRecyclerView;
        private View.OnClickListener mCancelClickListener;
        private View.OnClickListener mOkClickListener;
        private DialogInterface.OnDismissListener mDismissListener;

        /**
         * Holds the dialog built by the latest create(); show and dismiss both act on it.
         */
        BottomSheetDialog mBottomSheetDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            mLayoutManager = layoutManager;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter mAdapter) {
            // The cast throws ClassCastException for any adapter that is not a
            // CommonRecyclerAdapter.
            mCommonRecyclerAdapter = (CommonRecyclerAdapter) mAdapter;
            return this;
        }


        public Builder setOnItemSelected(BaseQuickAdapter.OnItemClickListener onItemSelected) {
            // This goes straight to the stored adapter, so setAdapter must have been called
            // beforehand.
            mCommonRecyclerAdapter.setOnItemClickListener(onItemSelected);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener mDismissListener) {
            this.mDismissListener = mDismissListener;
            return this;
        }

        public Builder notifyDataItem(int position) {
            // Refreshes one row of the adapter that is already set; position is the adapter
            // position.
            mCommonRecyclerAdapter.notifyItemChanged(position);
            return this;
        }

        public Builder setData(List<T> data) {
            // Replaces the adapter's whole list through setNewData.
            mCommonRecyclerAdapter.setNewData(data);
            return this;
        }


        /**
         * Listeners are only stored here. They take effect when create() attaches them, so setting
         * them after create() leaves the built dialog unchanged.
         */
        public Builder setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
            mCancelClickListener = onCancelClickListener;
            return this;
        }

        public Builder setOnOkClickListener(View.OnClickListener mOkClickListener) {
            this.mOkClickListener = mOkClickListener;
            return this;
        }

        public BottomSheetDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mBottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomDialogStyle);
            Window window = mBottomSheetDialog.getWindow();
            // Zero decor padding plus MATCH_PARENT width lets the content span the full screen
            // width, and BOTTOM gravity pins it to the lower edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(wl);
            View layout = inflater.inflate(R.layout.bottom_dialog_layout, null);
            mRecyclerView = (RecyclerView) layout.findViewById(R.id.recycler_dep);
            mBottomSheetDialog.setContentView(layout);
            mBottomSheetDialog.setCanceledOnTouchOutside(false); //外部点击不取消
            // The back key does not close it either, so only the button listeners or dismiss() end
            // it.
            mBottomSheetDialog.setCancelable(false);
            WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // The content height is set to the display width. On a 1080-pixel-wide screen the
            // sheet is 1080 pixels tall, whatever the list length.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, display.getWidth());
            layout.setLayoutParams(layoutParams);
            // Each part is applied only if it was supplied. Without listeners, tv_cancel and
            // tv_sure get no click handling.
            if (mLayoutManager != null) {
                mRecyclerView.setLayoutManager(mLayoutManager);
            }
            if (mCommonRecyclerAdapter != null) {
                mRecyclerView.setAdapter(mCommonRecyclerAdapter);
            }
            if (mCancelClickListener != null) {
                layout.findViewById(R.id.tv_cancel).setOnClickListener(mCancelClickListener);
            }
            if (mOkClickListener != null) {
                layout.findViewById(R.id.tv_sure).setOnClickListener(mOkClickListener);
            }

            if (mDismissListener != null) {
                mBottomSheetDialog.setOnDismissListener(mDismissListener);
            }

            return mBottomSheetDialog;
        }


        public Builder show() {

            // If the dialog is already showing, it is dismissed and shown again, which also fires
            // any dismiss listener.
            if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }
            mBottomSheetDialog.show();
            return this;
        }

        public Builder dismiss() {

            // Does nothing before create() or while the dialog is hidden.
            if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }
            return this;
        }


    }

}
