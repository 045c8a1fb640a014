/*
 * Recycler adapter for consult sub-entries, showing each entry's creation time and content in
 * clinic_detail_item rows.
 */
package com.garvevo.Regionalization.mine.doctorOrder.adapters;

import android.view.View;

import com.garvevo.R;
import com.garvevo.Regionalization.mine.doctorOrder.bean.result.ConsultSubListResult;
import com.garvevo.adapters.CommonRecyclerAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ClinicDetailAdapter extends CommonRecyclerAdapter<ConsultSubListResult> {
    private String url;
    public void setImage(String headImage) {
        this.url = headImage;
    }

    public ClinicDetailAdapter() {
        super(R.layout.clinic_detail_item);
    }

    @Override
    protected void easyConvert(BaseViewHolder helper, ConsultSubListResult item) {
        // Adapter positions are compared with 1 and with the data size: with 3 items, position 1
        // shows the head view and position 3 hides the divider, while every other position shows
        // the line and hides the head.
        if (helper.getAdapterPosition() == 1)
            helper.getView(R.id.bi_head).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.bi_head).setVisibility(View.GONE);
        if (helper.getAdapterPosition() == getData().size())
            helper.getView(R.id.line).setVisibility(View.GONE);
        else
            helper.getView(R.id.line).setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_time, item.getCREATE_TIME());
        helper.setText(R.id.tv_content, item.getCONSULT_CONTENT());
    }
}
