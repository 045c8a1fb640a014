// Stand-in for DBFlow 4.x (com.raizlabs.android.dbflow.structure.BaseModel), which no registry
// serves. save() stores the model through FlowManager.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

public class BaseModel {

    public boolean save() {
        return FlowManager.save(this);
    }
}
