/*
 * Shows one ScreenType entry in a draggable, expandable settings list, with its name, an
 * activation switch, an active or not-active label, a drag handle and an expand arrow.
 * syncUIStateWithModel copies the model's name and enabled flag into the views. changed writes the
 * switch state back to the model and posts an ActivatedScreensEvent on the default EventBus. Touch
 * checks decide by x coordinate whether a gesture may start a drag or toggle the group, and the
 * expand hooks keep the arrow's checked state in step with the group.
 */
package com.cyrotor.market.ui.adapter.cell.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.cyrotor.market.R;
import com.cyrotor.market.event.ActivatedScreensEvent;
import com.cyrotor.market.model.setting.ScreenType;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.polygon.dt.DraggableArrayListAdapter;

import de.greenrobot.event.EventBus;

@Layout(R.layout.adapter_item_settings_additional)
public class AdditionalSettingsCell extends DraggableArrayListAdapter.DraggableCell<ScreenType> {

    @InjectView(R.id.cell_layaut)
    LinearLayout linearLayout;
    @InjectView(R.id.drag_vertical)
    ImageView drag;
    @InjectView(R.id.switch_activate)
    SwitchCompat aSwitch;
    @InjectView(R.id.active_text)
    TextView activeText;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.arrow_expand)
    CheckBox arrowExpand;

    public AdditionalSettingsCell(View itemView) {
        super(itemView);
    }

    @Override
    public void prepareForReuse() {

    }

    @OnCheckedChanged(R.id.switch_activate)
    public void changed(boolean isChecked) {
        getModelObject().setEnabled(isChecked);
        EventBus.getDefault().post(new ActivatedScreensEvent());
        if (isChecked) {
            activeText.setText(activeText.getResources().getText(R.string.state_active));
        } else {
            activeText.setText(activeText.getResources().getText(R.string.state_not_active));
        }
    }

    @Override
    protected void syncUIStateWithModel() {
        title.setText(getModelObject().name());
        if(getModelObject().isEnabled()) {
            activeText.setText(activeText.getResources().getText(R.string.state_active));
        } else {
            activeText.setText(activeText.getResources().getText(R.string.state_not_active));
        }
        // Setting the switch fires its checked-change listener when the state differs, which runs
        // changed and posts an event.
        aSwitch.setChecked(getModelObject().isEnabled());
    }

    @Override
    public boolean onCheckCanStartDrag(int position, int x, int y) {
        // A drag starts only within the handle's width from the cell's left edge, e.g. with a 48
        // px handle x=30 starts a drag and x=60 does not.
        return x < drag.getWidth();
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(int groupPosition, int x, int y) {
        // Excludes a strip at the right as wide as the switch, e.g. row 400 px and switch 60 px,
        // so only x below 340 toggles the group.
        return x < (linearLayout.getWidth() - aSwitch.getWidth());
    }

    @Override
    public void isExpanded(boolean isExpanded) {
        // GONE hides the arrow without keeping its space when the row is not in expanded state.
        if(!isExpanded) {
            arrowExpand.setVisibility(View.GONE);
        } else {
            arrowExpand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHookGroupExpand() {
        arrowExpand.setChecked(true);
    }

    @Override
    public void onHookGroupCollapse() {
        arrowExpand.setChecked(false);
    }
}
