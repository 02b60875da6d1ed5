// Backend stand-in (GUIDE §4): the endpoints of the app's Retrofit interfaces (MobileApiInterface,
// UserApi, GlobalSearchApi, TaskApi and the page calls) and the two plain pages the app opens
// (the description editor page and the media links of uploaded files). Each route reads the
// request, asks Store and answers in the shapes of Json; paged lists use the PageWrapper envelope
// {results,num_pages,count,next,previous}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.BackendServer.Call;
import server.BackendServer.Part;
import server.BackendServer.Reply;
import server.Store.Assignee;
import server.Store.Attachment;
import server.Store.CheckItem;
import server.Store.Comment;
import server.Store.Failure;
import server.Store.FieldValue;
import server.Store.Lock;
import server.Store.Source;
import server.Store.Task;
import server.Store.Team;
import server.Store.User;
import server.Store.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.Json.list;
import static server.Json.obj;
import static server.Store.boolOf;
import static server.Store.first;
import static server.Store.found;
import static server.Store.intOf;
import static server.Store.strOf;
import static server.Store.where;

final class Api {
    private interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, Pattern path, boolean open, Handler handler) {}

    private static final List<String> GROUPINGS = List.of("status", "priority", "stage", "executors", "task_labels");

    private final Store store;
    private final Json json;
    private final List<Route> routes = new ArrayList<>();

    Api(Store store) {
        this.store = store;
        this.json = new Json(store);
        accounts();
        teams();
        views();
        tasks();
        taskParts();
    }

    /** Paths are written with {id} for a number and {s} for any segment; the final slash is optional. */
    private void add(boolean open, String method, String path, Handler handler) {
        String regex = path.replace("{id}", "(\\d+)").replace("{s}", "([^/]+)").replaceAll("/$", "");
        routes.add(new Route(method, Pattern.compile(regex + "/?"), open, handler));
    }

    private void on(String method, String path, Handler handler) {
        add(false, method, path, handler);
    }

    Reply dispatch(Call call) {
        boolean knownPath = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(call.path);
            if (!m.matches()) continue;
            knownPath = true;
            if (!route.method.equals(call.method)) continue;
            call.match = m;
            if (!route.open) {
                call.user = store.auth(call.token());
                if (call.user == null) return BackendServer.error(401, null, "Invalid token.");
            }
            Object result = route.handler.handle(call);
            return result instanceof Reply reply ? reply : Reply.json(200, result);
        }
        return knownPath ? BackendServer.error(405, null, "Method not allowed.") : BackendServer.error(404, null, "Not found.");
    }

    // ---- helpers ----

    private static String str(JsonObject body, String key) {
        return strOf(body.get(key));
    }

    private static int requireInt(JsonObject body, String key) {
        Integer value = intOf(body.get(key));
        if (value == null) throw new Failure(400, key, "The field " + key + " is required.");
        return value;
    }

    private static List<String> strings(JsonObject body, String key) {
        JsonElement e = body.get(key);
        if (e == null || !e.isJsonArray()) return List.of();
        List<String> out = new ArrayList<>();
        e.getAsJsonArray().forEach(item -> out.add(item.getAsString()));
        return out;
    }

    private static boolean contains(String text, String search) {
        return search == null || search.isEmpty() || text.toLowerCase().contains(search.toLowerCase());
    }

    private Team team(Call c, int group) {
        return store.team(c.user, c.id(group));
    }

    private Task task(Call c, int group) {
        return store.task(c.user, c.id(group));
    }

    private View view(Team team, int id) {
        return found(first(store.views, v -> v.id == id && v.team == team.id), "View");
    }

    private static Reply created(Object body) {
        return Reply.json(201, body);
    }

    /** One page of items: by offset and limit when use_offset is set, else by page number. */
    private <T> JsonObject paged(Call c, List<T> items, Function<T, ?> render) {
        int limit = Math.max(1, c.num("limit", 20));
        boolean byOffset = Store.truthy(c.q("use_offset")) || c.q("page") == null && c.q("offset") != null;
        int page = Math.max(1, c.num("page", 1));
        int offset = byOffset ? Math.max(0, c.num("offset", 0)) : (page - 1) * limit;
        int count = items.size();
        List<T> slice = items.subList(Math.min(offset, count), Math.min(offset + limit, count));
        return obj("results", list(slice, render), "num_pages", Math.max(1, (count + limit - 1) / limit), "count", count,
                "next", offset + limit < count ? link(c, byOffset, offset + limit, page + 1) : null,
                "previous", offset > 0 ? link(c, byOffset, Math.max(0, offset - limit), page - 1) : null);
    }

    private String link(Call c, boolean byOffset, int offset, int page) {
        Map<String, String> query = new LinkedHashMap<>(c.query);
        if (byOffset) query.put("offset", String.valueOf(offset));
        else query.put("page", String.valueOf(page));
        return store.base + c.path + "?" + query.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }

    // ---- accounts, profile and wizard ----

    private void accounts() {
        add(true, "POST", "api/users/user/registration/", c -> {
            JsonObject b = c.json();
            User u = store.register(str(b, "first_name"), str(b, "last_name"), str(b, "username"), str(b, "password"));
            return created(obj("id", u.id, "username", u.email, "first_name", u.firstName, "last_name", u.lastName));
        });
        add(true, "POST", "api/users/user/resend/", c -> {
            store.resend(str(c.json(), "email"));
            return obj("result", "ok");
        });
        add(true, "POST", "api/users/user/account-activation/", c -> {
            String token = store.activate(str(c.json(), "uid"), str(c.json(), "activation_token"));
            return obj("token", token, "centrifugo_token", Store.secret(16));
        });
        add(true, "POST", "api/users/user/login/", c -> {
            String token = store.login(str(c.json(), "username"), str(c.json(), "password"));
            return obj("user", json.loginUser(store.auth(token)), "token", token, "centrifugo_token", Store.secret(16));
        });
        add(true, "POST", "api/users/user/account-restore/", c -> {
            store.restore(str(c.json(), "username"));
            return obj("result", "ok");
        });
        add(true, "POST", "api/users/user/account-restore-done/", c -> {
            JsonObject b = c.json();
            store.restoreDone(str(b, "uid"), str(b, "activation_token"), str(b, "password"), str(b, "repeated_password"));
            return obj("result", "ok");
        });
        on("POST", "api/users/user/logout/", c -> {
            store.tokens.remove(c.token());
            return obj("detail", "Successfully logged out.");
        });
        on("GET", "api/users/profile/", c -> json.profile(c.user));
        // push: the device's Firebase token, so the user's notifications can go to it (one owner a token)
        on("POST", "api/users/devices/", c -> {
            JsonObject b = c.json();
            store.devices.put(str(b, "registration_id"), c.user.id);
            return created(b);
        });
        on("GET", "api/users/profile/registration-wizard/", c -> json.wizard(store.wizard(c.user)));
        on("PATCH", "api/users/profile/registration-wizard/", c -> {
            JsonObject b = c.json();
            Store.Wizard w = store.wizard(c.user);
            if (b.has("team")) w.team = intOf(b.get("team")) == null ? null : store.team(c.user, intOf(b.get("team"))).id;
            if (b.has("role")) w.role = str(b, "role");
            if (b.has("members_amount")) w.membersAmount = str(b, "members_amount");
            if (b.has("step") && intOf(b.get("step")) != null) w.step = intOf(b.get("step"));
            if (b.has("submitted")) w.submitted = boolOf(b.get("submitted"));
            if (w.submitted && w.team != null) c.user.lastTeam = w.team;
            return json.wizard(w);
        });
    }

    // ---- teams, statuses, labels, types, data sources, stages ----

    private void teams() {
        on("GET", "api/teams/team/list/", c -> list(where(store.teams, t -> {
            Store.Member m = store.membership(t.id, c.user.id);
            return m != null && m.accepted;
        }), json::team));
        on("GET", "api/teams/team/detail/{id}/", c -> json.team(team(c, 1)));
        on("POST", "api/teams/team/create/", c ->
                created(json.team(store.createTeam(c.user, str(c.json(), "name"), intOf(c.json().get("wizard_id"))))));
        on("POST", "api/teams/invite-member/add/", c -> {
            JsonObject b = c.json();
            Team team = store.team(c.user, requireInt(b, "team"));
            return created(list(store.invite(c.user, team, strings(b, "usernames"), str(b, "role")), json::member));
        });
        on("GET", "api/teams/members/list/{id}/", c -> {
            Team team = team(c, 1);
            return list(where(store.members, m -> m.team == team.id), json::member);
        });
        on("GET", "api/teams/all-in-one/{id}/users/", c ->
                list(where(store.teamUsers(team(c, 1).id), u -> contains(u.fullName() + " " + u.email, c.q("search"))), json::minUser));
        on("GET", "api/teams/status/{id}/no_paginated/", this::statuses);
        on("GET", "api/teams/labels/{id}/", c -> paged(c, labels(c), Json::label));
        on("GET", "api/teams/labels/{id}/no_paginated/", c -> list(labels(c), Json::label));
        on("GET", "api/teams/task-type/{id}/", c -> {
            Team team = team(c, 1);
            int source = c.num("only_datasource", 0);
            return paged(c, where(store.types, t -> t.team == team.id && contains(t.name, c.q("search"))
                    && (source == 0 || t.rooms.contains(source))), Json::taskType);
        });
        on("GET", "api/teams/global-search/full-search/{id}/", c -> {
            Team team = team(c, 1);
            String query = c.q("query") == null ? "" : c.q("query");
            List<Object> hits = new ArrayList<>(where(store.tasks, t -> t.team == team.id && !t.archived
                    && (contains(t.name, query) || t.slug.equalsIgnoreCase(query))));
            hits.addAll(where(store.views, v -> v.team == team.id && contains(v.name, query)));
            return paged(c, hits, json::searchHit);
        });
        on("GET", "api/utils/team-currencies/", c -> {
            JsonArray all = new JsonArray();
            for (int id = 1; id <= Store.CURRENCIES.length; id++) all.add(Json.currency(id));
            return all;
        });
        on("GET", "api/billing/settings/plans/", c -> Json.plans());
        on("GET", "api/datasource/stages/{id}/all-in-one/", c -> paged(c, stages(team(c, 1), null, c.q("search")), Json::stage));
        on("GET", "api/datasource/{id}/stages/all-in-one/", c -> paged(c, stages(team(c, 1), null, c.q("search")), Json::stage));
        on("GET", "api/datasource/stages/{id}/{id}/", c -> {
            Team team = team(c, 1);
            Source source = found(first(store.sources, s -> s.id == c.id(2) && s.team == team.id), "Data source");
            return paged(c, stages(team, source.id, c.q("search")), Json::stage);
        });
        on("GET", "api/datasource/{id}/", c -> {
            Team team = team(c, 1);
            return paged(c, where(store.sources, s -> s.team == team.id && contains(s.name, c.q("search"))), json::source);
        });
    }

    private List<Store.Stage> stages(Team team, Integer source, String search) {
        List<Store.Stage> out = where(store.stages, s -> (source == null
                ? first(store.sources, d -> d.id == s.datasource && d.team == team.id) != null : s.datasource == source)
                && contains(s.name, search));
        out.sort(Comparator.comparingInt(s -> s.order));
        return out;
    }

    private List<Store.Label> labels(Call c) {
        Team team = team(c, 1);
        return where(store.labels, l -> l.team == team.id && contains(l.name, c.q("search")));
    }

    /** Statuses of a view (with their view_status_id), of a task's or a data source's views, or of the team. */
    private Object statuses(Call c) {
        Team team = team(c, 1);
        String search = c.q("search");
        if (c.num("view", 0) != 0) {
            View view = view(team, c.num("view", 0));
            List<Store.ViewStatus> links = where(store.viewStatuses, vs -> vs.view == view.id
                    && contains(first(store.statuses, s -> s.id == vs.status).title, search));
            return list(links, vs -> Json.status(first(store.statuses, s -> s.id == vs.status), vs.id));
        }
        int source = c.num("task", 0) != 0 ? store.task(c.user, c.num("task", 0)).datasource : c.num("only_datasource", 0);
        Set<Integer> used = where(store.viewStatuses, vs -> first(store.views, v -> v.id == vs.view && v.datasource == source) != null)
                .stream().map(vs -> vs.status).collect(Collectors.toSet());
        List<Store.Status> all = where(store.statuses, s -> s.team == team.id && contains(s.title, search));
        List<Store.Status> chosen = where(all, s -> used.contains(s.id));
        return list(chosen.isEmpty() ? all : chosen, s -> Json.status(s, null));
    }

    // ---- views and pages ----

    private void views() {
        on("GET", "api/views/{id}/list/", this::viewList);
        on("GET", "api/views/{id}/", this::viewList);
        on("GET", "api/views/{id}/{id}/", c -> json.viewDetail(view(team(c, 1), c.id(2))));
        on("PATCH", "api/pages/{id}/{id}/", this::viewLook);
        on("GET", "api/pages/{id}/{id}/", c -> {
            View view = view(team(c, 1), c.id(2));
            if (!view.type.equals("page")) throw new Failure(404, "Page not found.");
            return json.page(view);
        });
        on("GET", "api/views/{id}/{id}/task-aggregate-info/", this::aggregate);
        on("DELETE", "api/views/status/{id}/{id}/{id}/", c -> {
            View view = view(team(c, 1), c.id(2));
            Store.ViewStatus link = found(first(store.viewStatuses, vs -> vs.id == c.id(3) && vs.view == view.id), "View status");
            store.viewStatuses.remove(link);
            return Reply.empty();
        });
        on("GET", "description/", c -> {
            String text;
            if (c.num("taskId", 0) != 0) {
                Task task = store.task(c.user, c.num("taskId", 0));
                text = "<h1>" + escape(task.name) + "</h1><p>" + escape(task.description) + "</p>";
            } else {
                text = "<h1>" + escape(view(store.team(c.user, c.num("teamId", 0)), c.num("viewId", 0)).name) + "</h1>";
            }
            return new Reply(200, "text/html; charset=utf-8",
                    ("<!DOCTYPE html><html><body>" + text + "</body></html>").getBytes(StandardCharsets.UTF_8), Map.of());
        });
        add(true, "GET", "media/{s}/{s}/", c -> {
            Attachment file = found(first(store.files, f -> f.key.equals(c.seg(1))), "File");
            return new Reply(200, file.contentType, file.data, Map.of());
        });
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Views of a team: all, the roots (parent=null) or a view's children, optionally only favourites. */
    private Object viewList(Call c) {
        Team team = team(c, 1);
        c.user.lastTeam = team.id; // the team whose views the user opens is the one switched to
        String parent = c.q("parent");
        List<View> list = where(store.views, v -> v.team == team.id
                && (parent == null || parent.isEmpty() || (parent.equals("null") ? v.parent == null : String.valueOf(v.parent).equals(parent)))
                && (!Store.truthy(c.q("favorite")) || v.favorite)
                && !v.type.equals(c.q("exclude_type")));
        list.sort(Comparator.comparingInt(v -> v.order));
        return paged(c, list, json::viewItem);
    }

    /** The page header's icon, emoji or uploaded avatar (JSON or multipart); answers with the view. */
    private Object viewLook(Call c) {
        View view = view(team(c, 1), c.id(2));
        if (c.contentType.startsWith("multipart/")) {
            for (Part part : c.parts()) {
                String text = new String(part.data(), StandardCharsets.UTF_8);
                switch (String.valueOf(part.name())) {
                    case "emoji" -> view.emoji = text;
                    case "icon" -> view.icon = text.isEmpty() ? null : text;
                    case "avatar" -> view.avatar = json.file(store.upload(c.user, 0, null, part.filename(), part.contentType(), part.data()))
                            .get("url").getAsString();
                    default -> { }
                }
            }
        } else {
            JsonObject b = c.json();
            if (b.has("emoji")) view.emoji = str(b, "emoji") == null ? "" : str(b, "emoji");
            if (b.has("icon")) view.icon = str(b, "icon");
            if (b.has("avatar")) view.avatar = str(b, "avatar");
        }
        return json.viewDetail(view);
    }

    /** Task counts of a saved view per value of the grouping field, under the view's filters. */
    private Object aggregate(Call c) {
        Team team = team(c, 1);
        View view = view(team, c.id(2));
        String grouping = c.q("aggregation") == null ? "status" : c.q("aggregation");
        Map<String, String> query = new LinkedHashMap<>(c.query);
        query.keySet().removeAll(List.of("aggregation", "limit", "offset"));
        query.put("views", String.valueOf(view.id));
        Map<Object, Integer> counts = new LinkedHashMap<>();
        for (Task t : store.query(team, c.user, query)) {
            List<Object> keys = switch (grouping) {
                case "priority" -> Arrays.asList((Object) t.priority);
                case "stage" -> Arrays.asList((Object) t.stage);
                case "executors" -> where(store.assignees, a -> a.task == t.id && !a.responsible).stream().map(a -> (Object) a.user).toList();
                case "task_labels" -> t.labels.stream().map(l -> (Object) String.valueOf(l)).toList();
                default -> Arrays.asList((Object) t.status);
            };
            for (Object key : keys.isEmpty() ? Arrays.asList((Object) null) : keys) counts.merge(key == null ? "" : key, 1, Integer::sum);
        }
        String field = switch (grouping) {
            case "executors" -> "executor";
            case "task_labels" -> "label";
            default -> grouping;
        };
        List<JsonObject> rows = new ArrayList<>();
        counts.forEach((key, count) -> rows.add(obj(field, "".equals(key) ? null : key, "value", count)));
        int offset = Math.max(0, c.num("offset", 0));
        int limit = Math.max(1, c.num("limit", rows.size() + 1));
        return list(rows.subList(Math.min(offset, rows.size()), Math.min(offset + limit, rows.size())), r -> r);
    }

    // ---- tasks ----

    private void tasks() {
        on("GET", "api/tasks/list/{id}/", c -> {
            Team team = team(c, 1);
            return paged(c, store.query(team, c.user, c.query), json::task);
        });
        on("POST", "api/tasks/create/{id}/", c -> created(json.task(store.createTask(c.user, team(c, 1), c.json()))));
        on("POST", "api/tasks/task-clone/", c -> created(json.task(store.cloneTask(c.user, store.task(c.user, requireInt(c.json(), "id"))))));
        Handler edit = c -> {
            Task task = task(c, 1);
            store.update(c.user, task, c.json());
            return json.task(task);
        };
        on("PUT", "api/tasks/edit/{id}/", edit);
        on("PATCH", "api/tasks/edit/{id}/", edit);
        on("GET", "api/tasks/detail/{id}/", c -> json.task(task(c, 1)));
        on("GET", "api/tasks/detail/{id}/subtasks/", c -> {
            Task task = task(c, 1);
            List<Task> children = where(store.tasks, t -> t.parent != null && t.parent == task.id
                    && (c.q("archived") == null || t.archived == Store.truthy(c.q("archived"))));
            children.sort(Comparator.comparingInt(t -> t.subtaskPosition));
            return list(children, json::child);
        });
        on("POST", "api/tasks/change-position/{id}/", c -> {
            Task task = task(c, 1);
            if (task.parent == null) throw new Failure(400, "Only a subtask can change its position.");
            store.moveSubtask(task, intOf(c.json().get("prev_task")));
            return json.child(task);
        });
        on("POST", "api/tasks/manage-tasks/{id}/sorting/", c -> {
            List<Task> column = column(c);
            String ordering = str(c.json(), "ordering");
            store.sort(column, ordering == null ? "order" : ordering);
            return obj("result", "ok", "count", column.size());
        });
        on("POST", "api/tasks/manage-tasks/{id}/archive-tasks/", c -> {
            List<Task> column = column(c);
            JsonObject archived = obj("archived", true);
            column.forEach(t -> store.update(c.user, t, archived));
            return obj("result", "ok", "count", column.size());
        });
        on("POST", "api/tasks/task-block/create-lock/{id}/", c -> {
            JsonObject b = c.json();
            Task blocking = store.task(c.user, b.has("blocking_task") ? requireInt(b, "blocking_task") : c.id(1));
            return created(Json.lock(store.lock(blocking, store.task(c.user, requireInt(b, "blocked_task")))));
        });
        on("DELETE", "api/tasks/task-block/delete-lock/{id}/{id}/", c -> {
            Task task = task(c, 1);
            Lock lock = found(first(store.locks, l -> l.id == c.id(2) && (l.blocking == task.id || l.blocked == task.id)), "Lock");
            store.locks.remove(lock);
            return obj("id", lock.id);
        });
        on("PUT", "api/tasks/{id}/task-labels/", c -> {
            Task task = task(c, 1);
            Integer add = intOf(c.json().get("task_labels_add")), remove = intOf(c.json().get("task_labels_remove"));
            Integer view = intOf(c.json().get("view"));
            if (view != null) found(first(store.views, v -> v.id == view && v.team == task.team), "View");
            if (remove != null) store.setLabel(task, remove, false);
            if (add != null) store.setLabel(task, add, true);
            return list(task.labels, id -> Json.label(first(store.labels, l -> l.id == id)));
        });
        on("GET", "api/tasks/users-for-task/{s}/{id}/", c -> {
            Task task = task(c, 2);
            String type = c.seg(1);
            return paged(c, where(store.teamUsers(task.team), u -> type.equals("all") || type.equals("custom_field")
                    || first(store.assignees, a -> a.task == task.id && a.user == u.id && a.responsible == type.equals("responsible")) == null),
                    json::minUser);
        });
    }

    /** The tasks of one board column: the request's filters plus the column named in the body. */
    private List<Task> column(Call c) {
        Team team = team(c, 1);
        JsonObject b = c.json();
        Map<String, String> query = new LinkedHashMap<>(c.query);
        String name = str(b, "object_name");
        if (name != null && GROUPINGS.contains(name)) query.put(name, str(b, "object_value") == null ? "0" : str(b, "object_value"));
        if (intOf(b.get("view")) != null) query.put("views", str(b, "view"));
        return store.query(team, c.user, query);
    }

    // ---- checklists, comments, files, executors, responsibles, custom fields ----

    private void taskParts() {
        on("GET", "api/tasks/checklists/{id}/list/", c -> {
            Task task = task(c, 1);
            List<CheckItem> items = where(store.checklist, i -> i.task == task.id);
            items.sort(Comparator.comparingInt(i -> i.order));
            return list(items, Json::checkItem);
        });
        on("POST", "api/tasks/checklists/{id}/create/", c -> {
            CheckItem item = store.addCheckItem(task(c, 1), str(c.json(), "name"));
            return created(Json.checkItem(editCheckItem(item, c.json())));
        });
        on("PATCH", "api/tasks/checklists/{id}/edit/{id}/", c -> {
            CheckItem item = checkItem(c);
            if (c.json().has("name")) {
                if (str(c.json(), "name") == null || str(c.json(), "name").isBlank()) throw new Failure(400, "name", "The item text is required.");
                item.name = str(c.json(), "name");
            }
            return Json.checkItem(editCheckItem(item, c.json()));
        });
        on("DELETE", "api/tasks/checklists/{id}/delete/{id}/", c -> {
            CheckItem item = checkItem(c);
            store.checklist.remove(item);
            return obj("id", item.id);
        });

        on("GET", "api/tasks/comments/{id}/list/", c -> {
            Task task = task(c, 1);
            return list(where(store.comments, m -> m.task == task.id && !m.deleted), json::comment);
        });
        on("POST", "api/tasks/comments/{id}/create/", c -> {
            JsonObject b = c.json();
            return created(json.comment(store.comment(c.user, task(c, 1), str(b, "comment"), intOf(b.get("answer_to")), strings(b, "comment_files_to_add"))));
        });
        on("PUT", "api/tasks/comments/{id}/edit/{id}/", c -> {
            Comment comment = ownComment(c);
            JsonObject b = c.json();
            if (b.has("comment")) comment.text = str(b, "comment") == null ? "" : str(b, "comment");
            store.attach(comment, strings(b, "comment_files_to_add"), strings(b, "comment_files_to_remove"));
            comment.updated = Store.now();
            return json.comment(comment);
        });
        on("DELETE", "api/tasks/comments/{id}/delete/{id}/", c -> {
            Comment comment = ownComment(c);
            comment.deleted = true;
            return json.comment(comment);
        });
        on("POST", "api/tasks/comments/files/{id}/comment_file/create/", c -> uploaded(c, task(c, 1), 0));

        on("GET", "api/tasks/files/{id}/list/", c -> {
            Task task = task(c, 1);
            return list(where(store.files, f -> f.task == task.id && f.comment == null), json::file);
        });
        on("POST", "api/tasks/files/{id}/create/", c -> uploaded(c, task(c, 1), null));
        on("DELETE", "api/tasks/files/{s}/delete/{s}/", c -> {
            String owner = c.seg(1), which = c.seg(2);
            Attachment file = found(first(store.files, f -> f.task != 0
                    && (String.valueOf(f.task).equals(owner) || String.valueOf(f.id).equals(owner))
                    && (String.valueOf(f.id).equals(which) || f.name.equals(which))), "File");
            store.task(c.user, file.task);
            store.files.remove(file);
            return Reply.empty();
        });
        on("GET", "api/tasks/files/{id}/archive/", this::archive);

        for (boolean responsible : new boolean[]{false, true}) {
            String kind = responsible ? "responsible" : "executors";
            String key = responsible ? "responsible" : "executor";
            on("GET", "api/tasks/" + kind + "/" + (responsible ? "responsible-detail" : "executors-detail") + "/{id}/", c -> {
                Task task = task(c, 1);
                return list(where(store.assignees, a -> a.task == task.id && a.responsible == responsible), json::assignee);
            });
            Handler finish = c -> {
                Assignee a = store.assignee(task(c, 1), responsible, c.id(2));
                if (c.json().has("finished")) {
                    a.finished = boolOf(c.json().get("finished"));
                    if (!responsible) store.followExecutors(task(c, 1));
                }
                return json.assignee(a);
            };
            on("PATCH", "api/tasks/" + kind + "/{id}/update/{id}/", finish);
            on("PUT", "api/tasks/" + kind + "/{id}/update/{id}/", finish);
            on("POST", "api/tasks/" + kind + "/create/", c -> {
                JsonObject b = c.json();
                Boolean finished = b.has("finished") && !b.get("finished").isJsonNull() ? boolOf(b.get("finished")) : null;
                return created(json.assignee(store.assign(store.task(c.user, requireInt(b, "task")), requireInt(b, key), responsible, finished)));
            });
            on("DELETE", "api/tasks/" + kind + "/{id}/delete/{id}/", c -> {
                Assignee a = store.assignee(task(c, 1), responsible, c.id(2));
                store.assignees.remove(a);
                return obj("id", a.id);
            });
        }

        on("POST", "api/tasks/customfields/{id}/create/", c -> created(json.fieldValue(store.setValue(task(c, 1), new FieldValue(), c.json()))));
        on("PATCH", "api/tasks/customfields/{id}/update/{id}/", c -> {
            Task task = task(c, 1);
            FieldValue value = fieldValue(task, c.id(2));
            if (value == null) {
                value = new FieldValue();
                if (first(store.fields, f -> f.id == c.id(2) && f.team == task.team) != null) value.field = c.id(2);
            }
            return json.fieldValue(store.setValue(task, value, c.json()));
        });
        on("DELETE", "api/tasks/customfields/{id}/delete/{id}/", c -> {
            Task task = task(c, 1);
            FieldValue value = found(fieldValue(task, c.id(2)), "Custom field value");
            store.values.remove(value);
            return obj("id", value.id);
        });
    }

    private FieldValue fieldValue(Task task, int id) {
        FieldValue value = first(store.values, v -> v.task == task.id && v.id == id);
        return value != null ? value : first(store.values, v -> v.task == task.id && v.field == id);
    }

    private CheckItem checkItem(Call c) {
        Task task = task(c, 1);
        return found(first(store.checklist, i -> i.id == c.id(2) && i.task == task.id), "Checklist item");
    }

    private CheckItem editCheckItem(CheckItem item, JsonObject b) {
        for (String key : List.of("isCheck", "is_check")) if (b.has(key)) item.checked = boolOf(b.get(key));
        if (intOf(b.get("order")) != null) store.reorder(item, intOf(b.get("order")));
        return item;
    }

    private Comment ownComment(Call c) {
        Task task = task(c, 1);
        Comment comment = found(first(store.comments, m -> m.id == c.id(2) && m.task == task.id && !m.deleted), "Comment");
        if (comment.author != c.user.id) throw new Failure(403, "Only the author can change this comment.");
        return comment;
    }

    /** Stores each file part of a multipart upload and answers as UploadedFile; comment 0 waits for its comment. */
    private Reply uploaded(Call c, Task task, Integer comment) {
        List<Attachment> saved = new ArrayList<>();
        for (Part part : c.parts()) {
            if (part.filename() != null) saved.add(store.upload(c.user, task.id, comment, part.filename(), part.contentType(), part.data()));
        }
        if (saved.isEmpty()) throw new Failure(400, "file", "No file was sent.");
        return created(obj("success", 1, "file", list(saved, json::file)));
    }

    /** A zip of the task's files named (by name or id) in the files parameter, or of all of them. */
    private Reply archive(Call c) {
        Task task = task(c, 1);
        List<String> wanted = c.q("files") == null || c.q("files").isEmpty() ? List.of() : Arrays.asList(c.q("files").split(","));
        List<Attachment> chosen = where(store.files, f -> f.task == task.id
                && (wanted.isEmpty() || wanted.contains(f.name) || wanted.contains(String.valueOf(f.id))));
        if (chosen.isEmpty()) throw new Failure(404, "No such files.");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Set<String> names = new HashSet<>();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Attachment f : chosen) {
                zip.putNextEntry(new ZipEntry(names.add(f.name) ? f.name : f.id + "-" + f.name));
                zip.write(f.data);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "application/zip", bytes.toByteArray(),
                Map.of("Content-Disposition", "attachment; filename=" + URLEncoder.encode(task.slug + "-files.zip", StandardCharsets.UTF_8)));
    }
}
