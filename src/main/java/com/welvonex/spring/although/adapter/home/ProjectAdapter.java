/*
 * Shows project names as selectable chips and highlights the one whose id matches the current
 * model set by the caller.
 */
package com.welvonex.spring.although.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.galmeno.base.adapter.BaseAdapterHelper;
import com.galmeno.base.adapter.QuickAdapter;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.project.ProjectGetContent;

import java.util.List;

public class ProjectAdapter extends QuickAdapter<ProjectGetContent> {
    private ProjectGetContent currentModel;
    /**
     * Stores the selection and refreshes all rows, so the highlight moves at once.
     */
    public void setCurrentModel(ProjectGetContent currentModel) {
        this.currentModel = currentModel;
        notifyDataSetChanged();
    }

    public ProjectAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public ProjectAdapter(Context context, int layoutResId, List<ProjectGetContent> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ProjectGetContent item) {
        TextView tvHistoryValue = helper.getView(R.id.tv_history_value);
        // Each bind sets both the background and the text color, because a recycled chip may have
        // been highlighted before. With no current model every chip takes the plain style;
        // otherwise only the chip whose getId() equals the current one by == is highlighted. For
        // example, a current id of 3 highlights the item with id 3 and leaves ids 1 and 2 plain.
        if(EmptyUtils.isNotEmpty(currentModel)){
            if(item.getId()==currentModel.getId()){
                tvHistoryValue.setBackgroundResource(R.drawable.common_rect_fbf3e8_40_shape);
                tvHistoryValue.setTextColor(UIUtils.getColor(R.color.color_d7ae77));
            }else{
                tvHistoryValue.setBackgroundResource(R.drawable.common_rect_f6f6f6_40_shape);
                tvHistoryValue.setTextColor(UIUtils.getColor(R.color.color_777777));
            }
        }else{
            tvHistoryValue.setBackgroundResource(R.drawable.common_rect_f6f6f6_40_shape);
            tvHistoryValue.setTextColor(UIUtils.getColor(R.color.color_777777));
        }

        tvHistoryValue.setText(item.getName());
    }

    @Override
    public List<ProjectGetContent> getData() {
        return data;
    }
}
