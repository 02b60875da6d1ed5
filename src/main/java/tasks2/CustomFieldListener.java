/*
 * Callback contract for custom-field interactions: clicks carrying a value id and a field update,
 * menu item selections, long clicks and position changes.
 */
package tasks2;

import com.app.shtab.domain.models.task.type.customfiled.BaseCustomField;
import com.app.shtab.ui.main.tasks.details.TaskDetailsViewModel;

public interface CustomFieldListener {
	public void onFieldClick(BaseCustomField field, int value_id, TaskDetailsViewModel.FieldUpdate fieldUpdate);

	public void onFieldItemSelected(TaskDetailsViewModel.FieldUpdate.MenuUpdate fieldMenuUpdate);

	public void onFieldLongClick(BaseCustomField field);

	public void onFieldPositionChanged(BaseCustomField field, int position);
}
