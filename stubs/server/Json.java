// Backend stand-in (GUIDE §4): renders the stored state in the JSON shapes of the app's own
// models (their @SerializedName keys or Kotlin property names): users and profile, wizard, teams
// and members, data sources, stages, statuses, labels, task types, views and pages, tasks in their
// full, short and subtask forms, executors, responsibles, checklist items, comments, files, custom
// fields, task locks, billing plans and global search hits.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import server.Store.Assignee;
import server.Store.Attachment;
import server.Store.CheckItem;
import server.Store.Comment;
import server.Store.FieldValue;
import server.Store.Label;
import server.Store.Lock;
import server.Store.Member;
import server.Store.Option;
import server.Store.Source;
import server.Store.Stage;
import server.Store.Status;
import server.Store.Task;
import server.Store.TaskType;
import server.Store.Team;
import server.Store.User;
import server.Store.View;
import server.Store.Wizard;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

import static server.Store.first;
import static server.Store.where;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<String> MODULES = List.of("description", "subTasks", "checklist", "files", "comment");
    private static final List<String> DEFAULT_FIELDS =
            List.of("executor", "responsible", "deadline", "status", "priority", "estimate", "stage", "connections", "labels", "cost");

    private final Store store;

    Json(Store store) {
        this.store = store;
    }

    /** A JSON object from alternating keys and values. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], tree(keysAndValues[i + 1]));
        return o;
    }

    static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement e) return e;
        if (value instanceof String s) return new JsonPrimitive(s);
        if (value instanceof Number n) return new JsonPrimitive(n);
        if (value instanceof Boolean b) return new JsonPrimitive(b);
        if (value instanceof Collection<?> c) {
            JsonArray array = new JsonArray();
            c.forEach(item -> array.add(tree(item)));
            return array;
        }
        return GSON.toJsonTree(value);
    }

    static <T> JsonArray list(Collection<T> items, Function<T, ?> render) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(tree(render.apply(item))));
        return array;
    }

    private User user(int id) {
        return first(store.users, u -> u.id == id);
    }

    // ---- accounts and teams ----

    JsonObject minUser(User u) {
        return obj("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "username", u.email,
                "avatar", null, "color", u.color, "full_name", u.fullName());
    }

    private JsonObject minUser(Integer id) {
        return id == null ? null : minUser(user(id));
    }

    JsonObject loginUser(User u) {
        return obj("id", u.id, "username", u.email, "first_name", u.firstName, "last_name", u.lastName,
                "phone_number", null, "full_name", u.fullName(), "country", "", "color", u.color, "last_team", u.lastTeam,
                "online", true, "is_deleted", false, "tracking", null, "last_online", Store.now(),
                "thumbnail_150", null, "thumbnail_50", null, "avatar", null, "is_can_use_google_authorization", false);
    }

    JsonObject profile(User u) {
        Wizard wizard = first(store.wizards, w -> w.user == u.id && !w.submitted);
        return obj("id", u.id, "avatar", null, "first_name", u.firstName, "last_name", u.lastName, "country", "",
                "email", u.email, "phone_number", null, "color", u.color, "full_name", u.fullName(),
                "last_team", u.lastTeam, "onboarding_step", wizard == null ? null : wizard.step, "locale", "ru",
                "telegram_user", null, "unreaded_notices_count", 0, "is_can_add_team", true, "is_deleted", false,
                "is_can_use_google_authorization", false);
    }

    JsonObject wizard(Wizard w) {
        return obj("id", w.id, "user", minUser(w.user), "team", w.team, "role", w.role,
                "members_amount", w.membersAmount, "step", w.step, "submitted", w.submitted);
    }

    static JsonObject currency(Integer id) {
        if (id == null || id < 1 || id > Store.CURRENCIES.length) return null;
        String[] c = Store.CURRENCIES[id - 1];
        return obj("id", id, "code", c[0], "symbol", c[1], "decimals", 2);
    }

    JsonObject team(Team t) {
        return obj("id", t.id, "name", t.name, "archived", false, "avatar", null, "color", t.color,
                "members_count", String.valueOf(store.teamUsers(t.id).size()),
                "project_count", String.valueOf(where(store.sources, s -> s.team == t.id).size()),
                "locale", "ru", "financials_enabled", true, "currency", currency(t.currency),
                "wizard_id", t.wizard, "can_usual_user_remove_tasks", true);
    }

    JsonObject member(Member m) {
        return obj("id", String.valueOf(m.id), "user", minUser(m.user), "accepted", m.accepted, "role", m.role,
                "is_blocked", false, "salary", null);
    }

    // ---- workspace ----

    JsonObject source(Source s) {
        return obj("id", s.id, "slug", s.slug, "views_count", where(store.views, v -> v.datasource == s.id).size(),
                "name", s.name, "comment", s.comment, "team", s.team);
    }

    private JsonObject source(int id) {
        return source(first(store.sources, s -> s.id == id));
    }

    static JsonObject stage(Stage s) {
        return s == null ? null : obj("id", s.id, "name", s.name, "color", s.color, "datasource", s.datasource, "order", s.order);
    }

    static JsonObject status(Status s, Integer viewStatusId) {
        return s == null ? null : obj("id", s.id, "title", s.title, "color", s.color, "team", s.team, "order", s.order,
                "view_status_id", viewStatusId);
    }

    static JsonObject label(Label l) {
        return obj("id", l.id, "name", l.name, "color", l.color, "team", l.team, "view", null);
    }

    private static JsonObject modules() {
        return obj("modules", list(MODULES, m -> obj("name", m, "type", m, "default", true)));
    }

    static JsonObject taskType(TaskType t) {
        return obj("id", t.id, "name", t.name, "icon", t.icon, "data", modules(), "can_delete", false, "rooms", t.rooms);
    }

    private JsonObject typeDetail(TaskType t) {
        List<JsonObject> typeFields = new ArrayList<>();
        DEFAULT_FIELDS.forEach(f -> typeFields.add(obj("id", f, "field", f, "default_field", f)));
        where(store.fields, f -> f.team == t.team).forEach(f -> typeFields.add(obj("id", String.valueOf(f.id), "field", String.valueOf(f.id), "default_field", null)));
        return obj("id", t.id, "name", t.name, "icon", t.icon, "data", modules(), "fields", typeFields);
    }

    /** A view as the drawer, the filter dialog and the search tree list it. */
    JsonObject viewItem(View v) {
        return obj("id", v.id, "name", v.name, "type", v.type, "icon", icon(v), "emoji", v.emoji, "avatar", v.avatar,
                "parent_id", v.parent, "need_expand", !where(store.views, c -> v.id == (c.parent == null ? 0 : c.parent)).isEmpty(),
                "is_favorite", v.favorite, "datasource_detail", source(v.datasource));
    }

    private static String icon(View v) {
        return v.icon == null ? "" : v.icon;
    }

    /** A saved view with its parents, as TaskViewResponse reads it. */
    JsonObject viewDetail(View v) {
        List<JsonObject> parents = new ArrayList<>();
        for (View p = parentOf(v); p != null; p = parentOf(p)) {
            parents.add(0, obj("avatar", p.avatar, "datasource_id", p.datasource, "emoji", p.emoji, "icon", icon(p),
                    "id", p.id, "name", p.name, "parent_id", p.parent, "type", p.type));
        }
        TaskType type = store.defaultType(v.team);
        return obj("access", "team", "avatar", v.avatar, "can_create_comments_from_sharing", false, "cards_settings", new JsonObject(),
                "created_by_id", v.createdBy, "datasource", v.datasource, "datasource_detail", source(v.datasource),
                "default_task_type", obj("data", obj("modules", modules().get("modules"), "widgets", List.of()),
                        "icon", type.icon, "id", type.id, "name", type.name),
                "emoji", v.emoji, "icon", icon(v), "id", v.id, "locked", false, "name", v.name, "order", v.order,
                "parents", parents, "public_token", null, "type", v.type);
    }

    private View parentOf(View v) {
        return v.parent == null ? null : first(store.views, p -> p.id == v.parent);
    }

    JsonObject page(View v) {
        return obj("id", v.id, "view", v.id, "name", v.name, "emoji", v.emoji, "icon", icon(v), "avatar", v.avatar, "cover", v.avatar);
    }

    JsonObject searchHit(Object hit) {
        if (hit instanceof Task t) {
            Source s = first(store.sources, x -> x.id == t.datasource);
            return obj("id", t.id, "name", t.name, "resource_type", "task", "extra_data", obj("avatar", null,
                    "datasource_id", s.id, "datasource_name", s.name, "date_created", t.created, "emoji", null, "icon", "task",
                    "need_expand", false, "parent_id", t.parent, "slug", t.slug, "type", "task"));
        }
        View v = (View) hit;
        JsonObject item = viewItem(v);
        return obj("id", v.id, "name", v.name, "resource_type", "view", "extra_data", obj("avatar", v.avatar,
                "datasource_id", v.datasource, "datasource_name", source(v.datasource).get("name"), "date_created", null,
                "emoji", v.emoji, "icon", icon(v), "need_expand", item.get("need_expand"), "parent_id", v.parent, "slug", null, "type", v.type));
    }

    // ---- tasks ----

    private Task taskOf(int id) {
        return first(store.tasks, t -> t.id == id);
    }

    /** The short task form (Task2) used by locks and the connection picker. */
    JsonObject task2(Task t) {
        return obj("id", t.id, "name", t.name, "slug", t.slug, "datasource", t.datasource, "completed", t.completed);
    }

    JsonObject assignee(Assignee a) {
        return obj("id", a.id, a.responsible ? "responsible" : "executor", minUser(a.user), "finished", a.finished);
    }

    private List<JsonObject> labels(Task t) {
        List<JsonObject> out = new ArrayList<>();
        t.labels.forEach(id -> out.add(label(first(store.labels, l -> l.id == id))));
        return out;
    }

    private List<JsonObject> assignees(Task t, boolean responsible) {
        List<JsonObject> out = new ArrayList<>();
        where(store.assignees, a -> a.task == t.id && a.responsible == responsible).forEach(a -> out.add(assignee(a)));
        return out;
    }

    JsonObject task(Task t) {
        Status status = t.status == null ? null : first(store.statuses, s -> s.id == t.status);
        Stage stage = t.stage == null ? null : first(store.stages, s -> s.id == t.stage);
        Task parent = t.parent == null ? null : taskOf(t.parent);
        List<Task> children = where(store.tasks, c -> c.parent != null && c.parent == t.id);
        List<CheckItem> items = where(store.checklist, c -> c.task == t.id);
        List<Lock> blocking = where(store.locks, l -> l.blocking == t.id);
        List<Lock> blocked = where(store.locks, l -> l.blocked == t.id);
        return obj("id", t.id, "stage_id", t.stage, "name", t.name, "priority", t.priority, "datasource", t.datasource,
                "parent", parent == null ? null : obj("id", String.valueOf(parent.id), "name", parent.name, "slug", parent.slug, "complete", parent.completed),
                "datasource_detail", source(t.datasource), "viewers", List.of(),
                "deadline", t.deadline, "deadline_time", t.deadlineTime, "date_start", t.dateStart, "date_start_time", t.dateStartTime,
                "date_created", t.created, "display_priority", t.priority, "archived", t.archived, "slug", t.slug,
                "stage", stage(stage), "description", t.description, "task_labels", labels(t),
                "comments_count", where(store.comments, c -> c.task == t.id && !c.deleted).size(),
                "created_by", minUser(t.createdBy), "files_count", where(store.files, f -> f.task == t.id && f.comment == null).size(),
                "planned_time_minutes", t.plannedMinutes, "currency_value", currency(t.currency), "cost", t.cost,
                "blocked_by_yourself", list(blocking, l -> obj("id", l.id, "blocked_task", task2(taskOf(l.blocked)))),
                "blocked_by_another", list(blocked, l -> obj("id", l.id, "blocking_task", task2(taskOf(l.blocking)))),
                "date_archived", t.dateArchived, "executors", assignees(t, false), "responsibles", assignees(t, true),
                "subtasks_count", children.size(), "completed_subtasks", where(children, c -> c.completed).size(),
                "check_lists_count", items.size(), "resolved_check_lists_count", where(items, c -> c.checked).size(),
                "blocked_by_yourself_count", blocking.size(), "blocked_by_another_count", blocked.size(),
                "created_from_schedule", null,
                "status_position", null, "priority_position", null, "stage_position", null, "calendar_position", null,
                "my_status_position", null, "my_priority_position", null, "my_stage_position", null, "my_calendar_position", null,
                "view_status_position", null, "view_priority_position", null, "view_stage_position", null, "view_calendar_position", null,
                "status", status(status, null),
                "can_change_status_to", list(where(store.statuses, s -> s.team == t.team), s -> s.id),
                "archived_by", t.archivedBy == null ? null : user(t.archivedBy).fullName(), "completed", t.completed,
                "cover", null, "cover_settings", null, "type", typeDetail(first(store.types, x -> x.id == t.type)),
                "children", list(children, c -> c.id), "custom_fields", customFields(t), "order", t.order);
    }

    /** A subtask as TaskChild reads it. */
    JsonObject child(Task t) {
        List<CheckItem> items = where(store.checklist, c -> c.task == t.id);
        TaskType type = first(store.types, x -> x.id == t.type);
        return obj("archived", t.archived, "check_lists_count", items.size(),
                "comments_count", where(store.comments, c -> c.task == t.id && !c.deleted).size(), "completed", t.completed,
                "datasource", t.datasource, "date_start", t.dateStart, "date_start_time", t.dateStartTime, "deadline", t.deadline,
                "deadline_time", t.deadlineTime, "files_count", where(store.files, f -> f.task == t.id && f.comment == null).size(), "id", t.id,
                "name", t.name, "resolved_check_lists_count", where(items, c -> c.checked).size(), "slug", t.slug,
                "subtask_position", t.subtaskPosition, "subtasks_count", where(store.tasks, c -> c.parent != null && c.parent == t.id).size(),
                "task_executor", assignees(t, false), "task_labels", labels(t), "type", typeDetail(type));
    }

    static JsonObject checkItem(CheckItem c) {
        return obj("id", c.id, "task", c.task, "name", c.name, "is_check", c.checked, "order", c.order);
    }

    static JsonObject lock(Lock l) {
        return obj("id", l.id, "blocked_task", String.valueOf(l.blocked), "blocking_task", String.valueOf(l.blocking), "connection_type", "block");
    }

    JsonObject file(Attachment f) {
        int dot = f.name.lastIndexOf('.');
        return obj("id", String.valueOf(f.id), "task", f.task, "comment", f.comment,
                "url", store.base + "media/" + f.key + "/" + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20"),
                "name", f.name, "size", f.data.length, "extension", dot < 0 ? "" : f.name.substring(dot + 1),
                "created_at", f.created, "uploaded_by", minUser(f.uploadedBy), "progress", 100);
    }

    JsonObject comment(Comment c) {
        Comment answer = c.answerTo == null ? null : first(store.comments, a -> a.id == c.answerTo);
        return obj("id", c.id, "files", list(where(store.files, f -> f.comment != null && f.comment == c.id), this::file),
                "comment", c.text, "author", minUser(c.author),
                "answer_to", answer == null ? null : obj("id", String.valueOf(answer.id), "author", minUser(answer.author),
                        "comment", answer.text, "datetime_created", answer.created, "datetime_updated", answer.updated,
                        "is_deleted", answer.deleted, "task", answer.task, "answer_to", answer.answerTo),
                "datetime_created", c.created, "datetime_updated", c.updated, "is_deleted", c.deleted, "task", c.task);
    }

    JsonObject fieldValue(FieldValue v) {
        return obj("field", String.valueOf(v.field), "extra", v.extra, "file", null, "file_extension", null, "filename", null,
                "id", v.id, "option", v.option == null ? null : option(v.option), "size", null, "task", v.task, "task_connection", null,
                "user", minUser(v.user), "value", v.value);
    }

    private List<JsonObject> customFields(Task t) {
        List<JsonObject> out = new ArrayList<>();
        where(store.fields, f -> f.team == t.team).forEach(f -> out.add(obj("id", String.valueOf(f.id), "name", f.name, "type", f.type,
                "values", list(where(store.values, v -> v.task == t.id && v.field == f.id), this::fieldValue),
                "templates", list(f.options, Json::option), "multiple_choice", false, "date_types", null)));
        return out;
    }

    static JsonObject option(Option o) {
        return obj("color", o.color, "id", o.id, "value", o.value, "value_name", o.value);
    }

    /** The tariffs listed by the wizard's billing step. */
    static JsonArray plans() {
        JsonArray plans = new JsonArray();
        Object[][] rows = {{"free", "Free", "0", "0", 5, 1}, {"business", "Business", "390", "3900", 100, 50}};
        int order = 0;
        for (Object[] r : rows) {
            order++;
            plans.add(obj("id", r[0], "month_cost", r[2], "year_cost", r[3],
                    "space", obj("id", r[0], "space_gb", r[5], "total_sum", "0", "cost_per_gig", "0", "order", order),
                    "features", List.of(), "costs", List.of(), "plan_type", r[0], "name", r[1], "name_en", r[1], "icon", null,
                    "order", order, "trial_days", 14, "is_visible", true, "by_default", order == 1, "max_users_count", r[4],
                    "max_project_count", r[4], "max_datasources_count", r[4], "is_popular", order == 2,
                    "is_can_use_custom_fields", order == 2, "is_can_use_task_type", true, "minimum_members_count", 1));
        }
        return plans;
    }
}
