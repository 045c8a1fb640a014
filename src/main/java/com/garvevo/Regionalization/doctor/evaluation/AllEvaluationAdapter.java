/*
 * Binds each EvaluationsResult to a row of list_evaluatelist: a circular avatar loaded from the
 * item's icon URL, a masked user name, the source-type text, the remark and a satisfaction label
 * from getEvaluationType. The constructor also prepares a Universal Image Loader instance and
 * display options that use one placeholder image for loading, empty URI and failure, with memory
 * and disk caching.
 */
package com.garvevo.Regionalization.doctor.evaluation;

import android.graphics.Bitmap;

import com.garvevo.R;
import com.garvevo.Regionalization.doctor.evaluation.bean.EvaluationsResult;
import com.garvevo.adapters.CommonRecyclerAdapter;
import com.garvevo.utils.glide.GlideUtils;
import com.garvevo.views.CircleImageView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class AllEvaluationAdapter extends CommonRecyclerAdapter<EvaluationsResult> {

    public AllEvaluationAdapter() {
        super(R.layout.list_evaluatelist);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.staff_evaluationuserimg) // resource or drawable
                .showImageForEmptyUri(R.drawable.staff_evaluationuserimg) // resource or drawable
                .showImageOnFail(R.drawable.staff_evaluationuserimg) // resource or drawable
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(100).build();
    }

    /**
     * Declared after the constructor but initialised before its body runs, so these null
     * initialisers do not undo the constructor's assignments.
     */
    public ImageLoader imageLoader = null;
    public DisplayImageOptions options = null;

    @Override
    protected void easyConvert(BaseViewHolder holder, EvaluationsResult item) {
        CircleImageView userimage = (CircleImageView) holder.getView(R.id.doctor_details_civ_evaluate_userimg);
        GlideUtils.loadCircleImage(mContext, item.getICON_URL(), true, userimage, R.drawable.common_userimg);
        String namestr = item.getUSER_NAME();
        String finalname;
        // Masks the second character: null or empty gives "**", "Alice" gives "A*ice", and a one-
        // or two-character name such as "Li" gives "L*".
        if (namestr == null || namestr.length() < 1) {
            finalname = "**";
        } else if (namestr.length() > 2) {
            finalname = namestr.substring(0, 1) + "*" + namestr.substring(2, namestr.length());
        } else {
            finalname = namestr.substring(0, 1) + "*";
        }
        holder.setText(R.id.doctor_details_tv_evaluate_username, finalname);

        holder.setText(R.id.doctor_details_tv_evaluate_usertype, item.getSRCTYPE_STR());

        // A missing remark shows as an empty string rather than the text "null".
        holder.setText(R.id.doctor_details_tv_evaluate_text, item.getMARK() == null ? "" : item.getMARK() + "");
        holder.setText(R.id.doctor_details_tv_evaluate_pj, item.getEvaluationType());
    }
}
