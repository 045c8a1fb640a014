/*
 * Wraps a single ConsultationOrderBean under the gcOrder field inside the shared result base type,
 * exposing it through a plain getter and setter pair.
 */
package com.garvevo.Regionalization.mine.doctorOrder.bean.result;

import com.garvevo.Regionalization.mine.doctorOrder.bean.info.ConsultationOrderBean;
import com.garvevo.bean.result.BaseResult;

public class ConsultationOrderDetailResult extends BaseResult<ConsultationOrderDetailResult> {

    private ConsultationOrderBean gcOrder;

    public ConsultationOrderBean getGcOrder() {
        return gcOrder;
    }

    public void setGcOrder(ConsultationOrderBean gcOrder) {
        this.gcOrder = gcOrder;
    }
}
