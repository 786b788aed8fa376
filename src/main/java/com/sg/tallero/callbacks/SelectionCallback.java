/*
 * Passes the toggled reason's model and its row index to the implementer.
 */
package com.sg.tallero.callbacks;

import com.sg.tallero.models.ReportModel;

/**
 * A reason of the report list was ticked or unticked.
 */
public interface SelectionCallback {
    void setItemSelection(ReportModel reportModel, int position);
}
