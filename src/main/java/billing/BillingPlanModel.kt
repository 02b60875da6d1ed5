/*
 * Holds one billing plan's prices, storage option, numeric limits and feature flags as mutable
 * properties, and gives the class value semantics. equals, hashCode and toString all walk the same
 * property list in the same declared order, and the nested space delegates to BillingSpaceModel's
 * own equals, hashCode and toString. The four lateinit properties must be assigned before any of
 * these three methods runs, otherwise reading them throws UninitializedPropertyAccessException. A
 * new property has to be added to all three methods so that equal objects keep hashing alike.
 */
package billing

class BillingPlanModel {
	var id: String? = null
	/**
	 * month_cost and year_cost are kept as strings, so comparison is textual: "10" and "10.0"
	 * count as different costs.
	 */
	lateinit var month_cost: String
	lateinit var year_cost: String
	/**
	 * Plan equality and hashing depend on BillingSpaceModel's equals and hashCode, so a change
	 * there changes how plans compare too.
	 */
	lateinit var space: BillingSpaceModel
	/**
	 * Both lists start empty and are non-null, so equals and hashCode never need a null check
	 * here; with element type Any, list equality relies on each element's own equals.
	 */
	var features:List<Any> = listOf()
	var costs:List<Any> = listOf()

	/**
	 * Nullable properties stay null until assigned, and equals and hashCode treat null as a value
	 * of its own, so a null flag or count is not equal to false or 0.
	 */
	var plan_type: String? = null
	lateinit var name: String
	var name_en: String? = null
	var icon: String? = null
	var order: Int? = null

	var is_can_track_time_with_screenshot:Boolean? = null
	var can_upload_screencast:Boolean? = null
	var screencast_seconds: Int? = null
	var is_allowed_to_blur:Boolean? = null

	var support_type:String? = null
	var trial_days: Int? = null
	var is_visible:Boolean? = null
	var by_default:Boolean? = null
	var max_project_count:Int? = null
	var max_users_count:Int? = null
	var max_datasources_count:Int? = null

	var maximum_file_upload_size: Int? = null

	var room_access_management:Boolean? = null
	var view_access_management:Boolean? = null
	var custom_field_access_management:Boolean? = null
	var task_template_access_management:Boolean? = null
	var task_template_schedule_access_management:Boolean? = null
	var subtask_management:Boolean? = null
	var task_changes_management:Boolean? = null
	var open_api_management:Boolean? = null
	var report_schedule_management:Boolean? = null
	var task_filter_management:Boolean? = null
	var report_filter_management:Boolean? = null

	var is_popular: Boolean? = null
	var is_can_use_feed: Boolean? = null
	var is_can_use_private_view_format: Boolean? = null
	var is_can_use_voice_decoding: Boolean? = null
	var is_can_manual_add_time: Boolean? = null
	var is_can_add_private_task: Boolean? = null
	var is_can_store_reports_infinity: Boolean? = null
	var is_can_use_custom_fields: Boolean? = null
	var is_can_use_task_covers: Boolean? = null
	var is_can_use_task_type: Boolean? = null

	var minimum_members_count: Int? = null

	/**
	 * Returns false at the first property that differs, checked in declared order, and true only
	 * when every property matches. Reading the lateinit properties of either object throws if one
	 * of them was never set.
	 */
	override fun equals(other: Any?): Boolean{
		if (this === other) return true
		// Kotlin classes are final unless marked open, so only BillingPlanModel instances get past
		// this check; it also smart-casts other for the comparisons below.
		if (other !is BillingPlanModel) return false

		if (id != other.id) return false
		if (month_cost != other.month_cost) return false
		if (year_cost != other.year_cost) return false
		if (space != other.space) return false
		// List equality compares size and then elements pairwise by position, so the same items in
		// a different order make two plans unequal.
		if (features != other.features) return false
		if (costs != other.costs) return false
		if (plan_type != other.plan_type) return false
		if (name != other.name) return false
		if (name_en != other.name_en) return false
		if (icon != other.icon) return false
		if (order != other.order) return false
		if (is_can_track_time_with_screenshot != other.is_can_track_time_with_screenshot) return false
		if (can_upload_screencast != other.can_upload_screencast) return false
		if (screencast_seconds != other.screencast_seconds) return false
		if (is_allowed_to_blur != other.is_allowed_to_blur) return false
		if (support_type != other.support_type) return false
		if (trial_days != other.trial_days) return false
		if (is_visible != other.is_visible) return false
		if (by_default != other.by_default) return false
		if (max_project_count != other.max_project_count) return false
		if (max_users_count != other.max_users_count) return false
		if (max_datasources_count != other.max_datasources_count) return false
		if (maximum_file_upload_size != other.maximum_file_upload_size) return false
		if (room_access_management != other.room_access_management) return false
		if (view_access_management != other.view_access_management) return false
		if (custom_field_access_management != other.custom_field_access_management) return false
		if (task_template_access_management != other.task_template_access_management) return false
		if (task_template_schedule_access_management != other.task_template_schedule_access_management) return false
		if (subtask_management != other.subtask_management) return false
		if (task_changes_management != other.task_changes_management) return false
		if (open_api_management != other.open_api_management) return false
		if (report_schedule_management != other.report_schedule_management) return false
		if (task_filter_management != other.task_filter_management) return false
		if (report_filter_management != other.report_filter_management) return false
		if (is_popular != other.is_popular) return false
		if (is_can_use_feed != other.is_can_use_feed) return false
		if (is_can_use_private_view_format != other.is_can_use_private_view_format) return false
		if (is_can_use_voice_decoding != other.is_can_use_voice_decoding) return false
		if (is_can_manual_add_time != other.is_can_manual_add_time) return false
		if (is_can_add_private_task != other.is_can_add_private_task) return false
		if (is_can_store_reports_infinity != other.is_can_store_reports_infinity) return false
		if (is_can_use_custom_fields != other.is_can_use_custom_fields) return false
		if (is_can_use_task_covers != other.is_can_use_task_covers) return false
		if (is_can_use_task_type != other.is_can_use_task_type) return false
		if (minimum_members_count != other.minimum_members_count) return false

		return true
	}

	/**
	 * Combines the same properties as equals with the multiply-by-31 scheme, so objects that are
	 * equal get equal hashes. Int arithmetic wraps silently on overflow, which only affects the
	 * spread of values. Because every property is mutable, an instance changed while stored as a
	 * key in a hashed set or map is no longer found under its old hash.
	 */
	override fun hashCode(): Int{
		var result = id?.hashCode() ?: 0
		// Example: with id null the seed is 0, so after this step result is just
		// month_cost.hashCode(); the next step gives 31 times that plus year_cost.hashCode().
		result = 31 * result + month_cost.hashCode()
		result = 31 * result + year_cost.hashCode()
		result = 31 * result + space.hashCode()
		result = 31 * result + features.hashCode()
		result = 31 * result + costs.hashCode()
		result = 31 * result + (plan_type?.hashCode() ?: 0)
		result = 31 * result + name.hashCode()
		result = 31 * result + (name_en?.hashCode() ?: 0)
		result = 31 * result + (icon?.hashCode() ?: 0)
		result = 31 * result + (order?.hashCode() ?: 0)
		// A null flag adds 0, while true and false add the JVM Boolean hashes 1231 and 1237. This
		// keeps the hash consistent with equals, which also tells null apart from false.
		result = 31 * result + (is_can_track_time_with_screenshot?.hashCode() ?: 0)
		result = 31 * result + (can_upload_screencast?.hashCode() ?: 0)
		result = 31 * result + (screencast_seconds?.hashCode() ?: 0)
		result = 31 * result + (is_allowed_to_blur?.hashCode() ?: 0)
		result = 31 * result + (support_type?.hashCode() ?: 0)
		result = 31 * result + (trial_days?.hashCode() ?: 0)
		result = 31 * result + (is_visible?.hashCode() ?: 0)
		result = 31 * result + (by_default?.hashCode() ?: 0)
		result = 31 * result + (max_project_count?.hashCode() ?: 0)
		result = 31 * result + (max_users_count?.hashCode() ?: 0)
		result = 31 * result + (max_datasources_count?.hashCode() ?: 0)
		result = 31 * result + (maximum_file_upload_size?.hashCode() ?: 0)
		result = 31 * result + (room_access_management?.hashCode() ?: 0)
		result = 31 * result + (view_access_management?.hashCode() ?: 0)
		result = 31 * result + (custom_field_access_management?.hashCode() ?: 0)
		result = 31 * result + (task_template_access_management?.hashCode() ?: 0)
		result = 31 * result + (task_template_schedule_access_management?.hashCode() ?: 0)
		result = 31 * result + (subtask_management?.hashCode() ?: 0)
		result = 31 * result + (task_changes_management?.hashCode() ?: 0)
		result = 31 * result + (open_api_management?.hashCode() ?: 0)
		result = 31 * result + (report_schedule_management?.hashCode() ?: 0)
		result = 31 * result + (task_filter_management?.hashCode() ?: 0)
		result = 31 * result + (report_filter_management?.hashCode() ?: 0)
		result = 31 * result + (is_popular?.hashCode() ?: 0)
		result = 31 * result + (is_can_use_feed?.hashCode() ?: 0)
		result = 31 * result + (is_can_use_private_view_format?.hashCode() ?: 0)
		result = 31 * result + (is_can_use_voice_decoding?.hashCode() ?: 0)
		result = 31 * result + (is_can_manual_add_time?.hashCode() ?: 0)
		result = 31 * result + (is_can_add_private_task?.hashCode() ?: 0)
		result = 31 * result + (is_can_store_reports_infinity?.hashCode() ?: 0)
		result = 31 * result + (is_can_use_custom_fields?.hashCode() ?: 0)
		result = 31 * result + (is_can_use_task_covers?.hashCode() ?: 0)
		result = 31 * result + (is_can_use_task_type?.hashCode() ?: 0)
		result = 31 * result + (minimum_members_count?.hashCode() ?: 0)
		return result
	}

	/**
	 * Lists every property in declared order, rendering space and the two lists through their own
	 * toString; like equals and hashCode it throws if a lateinit property is still unset.
	 */
	override fun toString(): String{
		return "BillingPlanModel(id=$id, month_cost=$month_cost, year_cost=$year_cost, space=$space, features=$features, costs=$costs, plan_type=$plan_type, name=$name, name_en=$name_en, icon=$icon, order=$order, is_can_track_time_with_screenshot=$is_can_track_time_with_screenshot, can_upload_screencast=$can_upload_screencast, screencast_seconds=$screencast_seconds, is_allowed_to_blur=$is_allowed_to_blur, support_type=$support_type, trial_days=$trial_days, is_visible=$is_visible, by_default=$by_default, max_project_count=$max_project_count, max_users_count=$max_users_count, max_datasources_count=$max_datasources_count, maximum_file_upload_size=$maximum_file_upload_size, room_access_management=$room_access_management, view_access_management=$view_access_management, custom_field_access_management=$custom_field_access_management, task_template_access_management=$task_template_access_management, task_template_schedule_access_management=$task_template_schedule_access_management, subtask_management=$subtask_management, task_changes_management=$task_changes_management, open_api_management=$open_api_management, report_schedule_management=$report_schedule_management, task_filter_management=$task_filter_management, report_filter_management=$report_filter_management, is_popular=$is_popular, is_can_use_feed=$is_can_use_feed, is_can_use_private_view_format=$is_can_use_private_view_format, is_can_use_voice_decoding=$is_can_use_voice_decoding, is_can_manual_add_time=$is_can_manual_add_time, is_can_add_private_task=$is_can_add_private_task, is_can_store_reports_infinity=$is_can_store_reports_infinity, is_can_use_custom_fields=$is_can_use_custom_fields, is_can_use_task_covers=$is_can_use_task_covers, is_can_use_task_type=$is_can_use_task_type, minimum_members_count=$minimum_members_count)"
	}


}
