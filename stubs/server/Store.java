// Backend stand-in (GUIDE §4): the in-memory state of the task-tracker backend and its rules.
// It covers accounts (registration, activation and restore mails, tokens), the registration
// wizard, teams with their members and seeded workspace (statuses, data source, stages, labels,
// task type, custom fields with a menu field's options, views), tasks with their filters and
// ordering, and everything attached to a task (executors, responsibles, labels, locks, checklist,
// comments, files, field values).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    static final List<String> PRIORITIES = List.of("critical", "important", "quick", "low");
    static final String[][] CURRENCIES = {{"RUB", "₽"}, {"USD", "$"}, {"EUR", "€"}};
    private static final String[] COLORS = {"#E57373", "#7986CB", "#4DB6AC", "#FFB74D", "#BA68C8", "#90A4AE"};
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A refusal that the HTTP layer turns into a status code and an error body. */
    static final class Failure extends RuntimeException {
        final int status;
        final String field;

        Failure(int status, String message) {
            this(status, null, message);
        }

        Failure(int status, String field, String message) {
            super(message);
            this.status = status;
            this.field = field;
        }
    }

    record Mail(String to, String subject, String link) {}

    static final class User {
        int id;
        String email, password, firstName = "", lastName = "", color, activationToken, restoreToken;
        boolean active;
        Integer lastTeam;

        String fullName() {
            String name = (firstName + " " + lastName).trim();
            return name.isEmpty() ? email : name;
        }
    }

    static final class Team { int id, currency = 1; String name, color; Integer wizard; }
    static final class Member { int id, team, user; boolean accepted; String role; }
    static final class Wizard { int id, user, step = 1; Integer team; String role, membersAmount; boolean submitted; }
    static final class Source { int id, team, taskSeq; String name, slug, comment = ""; }
    static final class Stage { int id, datasource, order; String name, color; }
    static final class Status { int id, team, order; String title, color; }
    static final class Label { int id, team; String name, color; }
    static final class TaskType { int id, team; String name, icon; List<Integer> rooms; }
    static final class Field { int id, team; String name, type; final List<Option> options = new ArrayList<>(); }
    /** One choice of a menu field. */
    static final class Option { int id; String value, color; }
    static final class View { int id, team, datasource, order, createdBy; Integer parent; String name, type, icon, emoji = "", avatar; boolean favorite; }
    static final class ViewStatus { int id, view, status; }
    static final class Assignee { int id, task, user; boolean finished, responsible; }
    static final class Lock { int id, blocking, blocked; }
    static final class CheckItem { int id, task, order; String name; boolean checked; }
    static final class Comment { int id, task, author; Integer answerTo; String text, created, updated; boolean deleted; }
    static final class Attachment { int id, task, uploadedBy; Integer comment; String name, key, contentType, created; byte[] data; }
    static final class FieldValue { int id, task, field; Integer user; Option option; String value, extra; }

    static final class Task {
        int id, team, datasource, type, createdBy;
        Integer status, stage, parent, plannedMinutes, archivedBy;
        String name, slug, description = "", priority, created, deadline, deadlineTime, dateStart, dateStartTime,
                dateArchived, dateCompleted, cost;
        Integer currency;
        boolean archived, completed;
        double order;
        int subtaskPosition;
        final List<Integer> labels = new ArrayList<>();
    }

    final String base;
    private int nextId = 1;
    final List<Mail> mails = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> devices = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final List<Team> teams = new ArrayList<>();
    final List<Member> members = new ArrayList<>();
    final List<Wizard> wizards = new ArrayList<>();
    final List<Source> sources = new ArrayList<>();
    final List<Stage> stages = new ArrayList<>();
    final List<Status> statuses = new ArrayList<>();
    final List<Label> labels = new ArrayList<>();
    final List<TaskType> types = new ArrayList<>();
    final List<Field> fields = new ArrayList<>();
    final List<View> views = new ArrayList<>();
    final List<ViewStatus> viewStatuses = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final List<Assignee> assignees = new ArrayList<>();
    final List<Lock> locks = new ArrayList<>();
    final List<CheckItem> checklist = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Attachment> files = new ArrayList<>();
    final List<FieldValue> values = new ArrayList<>();

    Store(String base) {
        this.base = base;
    }

    static <T> List<T> where(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    static <T> T first(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    static <T> T found(T item, String what) {
        if (item == null) throw new Failure(404, what + " not found.");
        return item;
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    static String secret(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static String color(int id) {
        return COLORS[id % COLORS.length];
    }

    private int id() {
        return nextId++;
    }

    // ---- accounts ----

    private void mail(String to, String subject, String link) {
        mails.add(new Mail(to, subject, link));
        System.out.println("[backend mail] to=" + to + " subject=\"" + subject + "\" link=" + link);
    }

    static String uid(User user) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(user.id).getBytes(StandardCharsets.UTF_8));
    }

    private User byUid(String uid) {
        try {
            int id = Integer.parseInt(new String(Base64.getUrlDecoder().decode(uid), StandardCharsets.UTF_8));
            return first(users, u -> u.id == id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    User byEmail(String email) {
        return email == null ? null : first(users, u -> u.email.equalsIgnoreCase(email.trim()));
    }

    private void sendActivation(User user) {
        user.activationToken = secret(12);
        mail(user.email, "Confirm your registration",
                base + "account-activation/?uid=" + uid(user) + "&activation_token=" + user.activationToken);
    }

    User register(String firstName, String lastName, String email, String password) {
        if (firstName == null || firstName.isBlank()) throw new Failure(400, "first_name", "First name is required.");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) throw new Failure(400, "username", "Enter a valid email address.");
        if (password == null || password.length() < 8) throw new Failure(400, "password", "The password must contain at least 8 characters.");
        User user = byEmail(email);
        if (user != null && user.active) throw new Failure(400, "username", "A user with this email already exists.");
        if (user == null) {
            user = new User();
            user.id = id();
            user.email = email.trim();
            user.color = color(user.id);
            users.add(user);
        }
        user.firstName = firstName.trim();
        user.lastName = lastName == null ? "" : lastName.trim();
        user.password = password;
        sendActivation(user);
        return user;
    }

    void resend(String email) {
        User user = byEmail(email);
        if (user == null || user.password == null) throw new Failure(400, "email", "No registration for this email.");
        if (user.active) throw new Failure(400, "email", "This account is already activated.");
        sendActivation(user);
    }

    String activate(String uid, String token) {
        User user = byUid(uid == null ? "" : uid);
        if (user == null || user.active || token == null || !token.equals(user.activationToken))
            throw new Failure(400, "activation_token", "The activation link is invalid or has already been used.");
        user.active = true;
        user.activationToken = null;
        where(members, m -> m.user == user.id).forEach(m -> m.accepted = true);
        return issueToken(user);
    }

    private String issueToken(User user) {
        String token = secret(20);
        tokens.put(token, user.id);
        return token;
    }

    String login(String email, String password) {
        User user = byEmail(email);
        if (user == null || user.password == null || !user.password.equals(password))
            throw new Failure(400, "Unable to log in with provided credentials.");
        if (!user.active) throw new Failure(403, "The account is not activated. Follow the link in the activation email.");
        return issueToken(user);
    }

    User auth(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : first(users, u -> u.id == id);
    }

    void restore(String email) {
        User user = byEmail(email);
        if (user == null || user.password == null) throw new Failure(400, "username", "No account with this email.");
        user.restoreToken = secret(12);
        mail(user.email, "Password restore",
                base + "account-restore/?uid=" + uid(user) + "&restore_token=" + user.restoreToken);
    }

    void restoreDone(String uid, String token, String password, String repeated) {
        User user = byUid(uid == null ? "" : uid);
        if (user == null || token == null || !token.equals(user.restoreToken))
            throw new Failure(400, "activation_token", "The restore link is invalid or has already been used.");
        if (password == null || password.length() < 8) throw new Failure(400, "password", "The password must contain at least 8 characters.");
        if (!password.equals(repeated)) throw new Failure(400, "repeated_password", "The passwords do not match.");
        user.password = password;
        user.restoreToken = null;
        user.active = true;
        tokens.values().removeIf(id -> id == user.id);
    }

    /** The user's open wizard; a new one starts once the previous one was submitted. */
    Wizard wizard(User user) {
        Wizard open = first(wizards, w -> w.user == user.id && !w.submitted);
        if (open != null) return open;
        Wizard wizard = new Wizard();
        wizard.id = id();
        wizard.user = user.id;
        wizards.add(wizard);
        return wizard;
    }

    // ---- teams ----

    Member membership(int team, int user) {
        return first(members, m -> m.team == team && m.user == user);
    }

    Team team(User user, int teamId) {
        Team team = found(first(teams, t -> t.id == teamId), "Team");
        Member member = membership(teamId, user.id);
        if (member == null || !member.accepted) throw new Failure(403, "You are not a member of this team.");
        return team;
    }

    List<User> teamUsers(int team) {
        Set<Integer> ids = where(members, m -> m.team == team && m.accepted).stream().map(m -> m.user).collect(Collectors.toSet());
        return where(users, u -> ids.contains(u.id));
    }

    Team createTeam(User user, String name, Integer wizardId) {
        if (name == null || name.isBlank()) throw new Failure(400, "name", "The team name is required.");
        Team team = new Team();
        team.id = id();
        team.name = name.trim();
        team.color = color(team.id);
        teams.add(team);
        addMember(team.id, user.id, true, "OWNER");
        Wizard wizard = wizardId == null ? null : first(wizards, w -> w.id == wizardId && w.user == user.id);
        if (wizard != null) {
            wizard.team = team.id;
            team.wizard = wizard.id;
        }
        seed(team, user);
        return team;
    }

    private Member addMember(int team, int user, boolean accepted, String role) {
        Member member = new Member();
        member.id = id();
        member.team = team;
        member.user = user;
        member.accepted = accepted;
        member.role = role;
        members.add(member);
        return member;
    }

    /** Invites by email: active users join at once, others when they activate their account. */
    List<Member> invite(User inviter, Team team, List<String> emails, String role) {
        List<Member> added = new ArrayList<>();
        for (String raw : emails) {
            if (!EMAIL.matcher(raw.trim()).matches()) throw new Failure(400, "usernames", "Enter a valid email address: " + raw.trim());
        }
        for (String raw : emails) {
            String email = raw.trim();
            User user = byEmail(email);
            if (user == null) {
                user = new User();
                user.id = id();
                user.email = email;
                user.color = color(user.id);
                users.add(user);
            }
            if (membership(team.id, user.id) != null) continue;
            added.add(addMember(team.id, user.id, user.active, role == null ? "USER" : role));
            mail(email, inviter.fullName() + " invites you to the team " + team.name,
                    user.active ? base : base + "registration/?email=" + email);
        }
        return added;
    }

    /** The workspace every new team starts with. */
    private void seed(Team team, User owner) {
        String[][] statusSeed = {{"To do", "#90A4AE"}, {"In progress", "#4A90E2"}, {"Done", "#43A047"}};
        for (String[] s : statusSeed) {
            Status status = new Status();
            status.id = id();
            status.team = team.id;
            status.title = s[0];
            status.color = s[1];
            status.order = statuses.size() + 1;
            statuses.add(status);
        }
        Source source = createSource(team, "Project");
        String[][] stageSeed = {{"Planning", "#FFB74D"}, {"Development", "#4FC3F7"}, {"Release", "#81C784"}};
        for (String[] s : stageSeed) {
            Stage stage = new Stage();
            stage.id = id();
            stage.datasource = source.id;
            stage.name = s[0];
            stage.color = s[1];
            stage.order = stages.size() + 1;
            stages.add(stage);
        }
        String[][] labelSeed = {{"Bug", "#E53935"}, {"Feature", "#8E24AA"}};
        for (String[] l : labelSeed) {
            Label label = new Label();
            label.id = id();
            label.team = team.id;
            label.name = l[0];
            label.color = l[1];
            labels.add(label);
        }
        TaskType type = new TaskType();
        type.id = id();
        type.team = team.id;
        type.name = "Task";
        type.icon = "task";
        type.rooms = List.of(source.id);
        types.add(type);
        addField(team.id, "Notes", "text");
        View board = createView(team, source, owner, "Board", "board");
        createView(team, source, owner, "List", "list");
        createView(team, source, owner, "Documents", "page");
        for (View view : where(views, v -> v.team == team.id && !v.type.equals("page"))) {
            for (Status status : where(statuses, s -> s.team == team.id)) {
                ViewStatus link = new ViewStatus();
                link.id = id();
                link.view = view.id;
                link.status = status.id;
                viewStatuses.add(link);
            }
        }
        View folder = createView(team, source, owner, "Projects", "folder");
        createView(team, source, owner, "Plans", "page").parent = folder.id;
        board.favorite = true;
        addField(team.id, "Estimate", "number");
        addField(team.id, "Reviewer", "users");
        Field size = addField(team.id, "Size", "menu");
        String[][] optionSeed = {{"Small", "#81C784"}, {"Medium", "#FFB74D"}, {"Large", "#E57373"}};
        for (String[] o : optionSeed) {
            Option option = new Option();
            option.id = id();
            option.value = o[0];
            option.color = o[1];
            size.options.add(option);
        }
    }

    /** A custom field of the team, as the web settings add one; its type is a CustomFieldTypeEnum value ("text", "phone", ...). */
    Field addField(int team, String name, String type) {
        Field field = new Field();
        field.id = id();
        field.team = team;
        field.name = name;
        field.type = type;
        fields.add(field);
        return field;
    }

    private Source createSource(Team team, String name) {
        Source source = new Source();
        source.id = id();
        source.team = team.id;
        source.name = name;
        String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase();
        source.slug = letters.isEmpty() ? "T" + source.id : letters.substring(0, Math.min(4, letters.length()));
        sources.add(source);
        return source;
    }

    private View createView(Team team, Source source, User owner, String name, String type) {
        View view = new View();
        view.id = id();
        view.team = team.id;
        view.datasource = source.id;
        view.name = name;
        view.type = type;
        view.icon = type;
        view.createdBy = owner.id;
        view.order = views.size() + 1;
        views.add(view);
        return view;
    }

    TaskType defaultType(int team) {
        return first(types, t -> t.team == team);
    }

    // ---- tasks ----

    Task task(User user, int id) {
        Task task = found(first(tasks, t -> t.id == id), "Task");
        team(user, task.team);
        return task;
    }

    static Integer intOf(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        String s = e.getAsString().trim();
        if (s.isEmpty() || s.equals("null")) return null;
        try {
            int value = (int) Double.parseDouble(s);
            return value == 0 ? null : value;
        } catch (NumberFormatException ex) {
            throw new Failure(400, "A number was expected: " + s);
        }
    }

    static String strOf(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean boolOf(JsonElement e) {
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : truthy(e.getAsString()));
    }

    static boolean truthy(String s) {
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    Task createTask(User user, Team team, JsonObject body) {
        String name = strOf(body.get("name"));
        if (name == null || name.isBlank()) throw new Failure(400, "name", "The task name is required.");
        Task parent = intOf(body.get("parent")) == null ? null : task(user, intOf(body.get("parent")));
        View view = intOf(body.get("view")) == null ? null : first(views, v -> v.id == intOf(body.get("view")) && v.team == team.id);
        Integer sourceId = intOf(body.get("datasource"));
        if (sourceId == null) sourceId = view != null ? view.datasource : parent != null ? parent.datasource : null;
        Integer wanted = sourceId;
        Source source = first(sources, s -> s.team == team.id && wanted != null && s.id == wanted);
        if (source == null) throw new Failure(400, "datasource", "Choose the data source of the task.");
        Task task = new Task();
        task.id = id();
        task.team = team.id;
        task.datasource = source.id;
        task.slug = source.slug + "-" + (++source.taskSeq);
        task.name = name.trim();
        task.createdBy = user.id;
        task.created = now();
        Integer typeId = intOf(body.get("type"));
        task.type = typeId != null && first(types, t -> t.id == typeId && t.team == team.id) != null ? typeId : defaultType(team.id).id;
        task.parent = parent == null ? null : parent.id;
        task.order = tasks.stream().mapToDouble(t -> t.order).max().orElse(0) + 1000;
        task.subtaskPosition = parent == null ? 0 : where(tasks, t -> parent.id == nz(t.parent)).size() + 1;
        tasks.add(task);
        JsonObject rest = body.deepCopy();
        for (String key : List.of("name", "parent", "view", "datasource", "type", "id")) rest.remove(key);
        try {
            update(user, task, rest);
            for (String key : List.of("executor", "executors")) {
                Integer executor = intOf(body.get(key));
                if (executor != null) assign(task, executor, false, null);
            }
        } catch (Failure refused) {
            delete(task);
            throw refused;
        }
        return task;
    }

    private static int nz(Integer value) {
        return value == null ? 0 : value;
    }

    /** Applies the keys present in an edit body; a JSON null clears the field. */
    void update(User user, Task task, JsonObject body) {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            JsonElement v = entry.getValue();
            switch (entry.getKey()) {
                case "name" -> {
                    if (strOf(v) == null || strOf(v).isBlank()) throw new Failure(400, "name", "The task name is required.");
                    task.name = strOf(v).trim();
                }
                case "description" -> task.description = strOf(v) == null ? "" : strOf(v);
                case "status" -> task.status = checked(intOf(v), id -> first(statuses, s -> s.id == id && s.team == task.team), "Status");
                case "stage" -> task.stage = checked(intOf(v), id -> first(stages, s -> s.id == id && s.datasource == task.datasource), "Stage");
                case "priority" -> {
                    String p = strOf(v);
                    if (p != null && !p.isEmpty() && !p.equals("0") && !PRIORITIES.contains(p)) throw new Failure(400, "priority", "Unknown priority: " + p);
                    task.priority = p == null || p.isEmpty() || p.equals("0") ? null : p;
                }
                case "type" -> task.type = checked(intOf(v), id -> first(types, t -> t.id == id && t.team == task.team), "Task type");
                case "parent" -> {
                    Integer p = intOf(v);
                    if (p != null && (p == task.id || task(user, p).team != task.team)) throw new Failure(400, "parent", "This task cannot be the parent.");
                    task.parent = p;
                }
                case "deadline" -> task.deadline = date(v);
                case "deadline_time" -> task.deadlineTime = time(v);
                case "date_start" -> task.dateStart = date(v);
                case "date_start_time" -> task.dateStartTime = time(v);
                case "planned_time_minutes" -> task.plannedMinutes = intOf(v);
                case "cost" -> task.cost = strOf(v);
                case "currency_value" -> task.currency = intOf(v);
                case "order" -> task.order = v.isJsonNull() ? task.order : v.getAsDouble();
                case "subtask_position" -> task.subtaskPosition = nz(intOf(v));
                case "archived" -> {
                    task.archived = boolOf(v);
                    task.dateArchived = task.archived ? now() : null;
                    task.archivedBy = task.archived ? user.id : null;
                }
                case "completed" -> {
                    task.completed = boolOf(v);
                    task.dateCompleted = task.completed ? now() : null;
                }
                case "is_deleted" -> {
                    if (boolOf(v)) delete(task);
                }
                case "task_label", "task_labels" -> {
                    Integer label = intOf(v);
                    if (label != null) setLabel(task, label, true);
                }
                default -> { }
            }
        }
        moveBetween(task, strOf(body.get("column")), intOf(body.get("field_from")), intOf(body.get("field_to")));
    }

    private Integer checked(Integer id, IntFunction<Object> lookup, String what) {
        if (id != null && lookup.apply(id) == null) throw new Failure(400, what + " " + id + " does not exist.");
        return id;
    }

    private static String date(JsonElement v) {
        String s = strOf(v);
        if (s == null || s.isEmpty()) return null;
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).toString();
        } catch (RuntimeException e) {
            throw new Failure(400, "A date in the form yyyy-MM-dd was expected: " + s);
        }
    }

    /** A time as the server answers it, "HH:mm:ss", from one sent as "HH:mm" or "HH:mm:ss". */
    private static String time(JsonElement v) {
        String s = strOf(v);
        if (s == null || s.isEmpty()) return null;
        try {
            return LocalTime.parse(s).format(DateTimeFormatter.ISO_LOCAL_TIME);
        } catch (RuntimeException e) {
            throw new Failure(400, "A time in the form HH:mm was expected: " + s);
        }
    }

    /** A board move between executor or label columns: the value of the old column gives way to the new. */
    private void moveBetween(Task task, String column, Integer from, Integer to) {
        if ("executor".equals(column)) {
            if (from != null) assignees.removeIf(a -> a.task == task.id && !a.responsible && a.user == from);
            if (to != null && first(assignees, a -> a.task == task.id && !a.responsible && a.user == to) == null) assign(task, to, false, null);
        } else if ("label".equals(column)) {
            if (from != null) setLabel(task, from, false);
            if (to != null) setLabel(task, to, true);
        }
    }

    void setLabel(Task task, int label, boolean on) {
        if (first(labels, l -> l.id == label && l.team == task.team) == null) throw new Failure(400, "task_labels", "Label " + label + " does not exist.");
        task.labels.remove(Integer.valueOf(label));
        if (on) task.labels.add(label);
    }

    Assignee assign(Task task, int userId, boolean responsible, Boolean finished) {
        if (first(teamUsers(task.team), u -> u.id == userId) == null) throw new Failure(400, "The user is not a member of the team.");
        if (first(assignees, a -> a.task == task.id && a.user == userId && a.responsible == responsible) != null)
            throw new Failure(400, "The user is already assigned to this task.");
        Assignee assignee = new Assignee();
        assignee.id = id();
        assignee.task = task.id;
        assignee.user = userId;
        assignee.responsible = responsible;
        assignee.finished = finished != null && finished;
        assignees.add(assignee);
        return assignee;
    }

    /** A task is completed once all its executors have finished it, and open again while one has not. */
    void followExecutors(Task task) {
        List<Assignee> executors = where(assignees, a -> a.task == task.id && !a.responsible);
        boolean done = !executors.isEmpty() && executors.stream().allMatch(a -> a.finished);
        if (done == task.completed) return;
        task.completed = done;
        task.dateCompleted = done ? now() : null;
    }

    /** An executor or responsible of the task, named by its own id or by the user's id. */
    Assignee assignee(Task task, boolean responsible, int id) {
        List<Assignee> own = where(assignees, a -> a.task == task.id && a.responsible == responsible);
        Assignee byId = first(own, a -> a.id == id);
        return found(byId != null ? byId : first(own, a -> a.user == id), responsible ? "Responsible" : "Executor");
    }

    void delete(Task task) {
        for (Task child : where(tasks, t -> task.id == nz(t.parent))) delete(child);
        tasks.remove(task);
        assignees.removeIf(a -> a.task == task.id);
        locks.removeIf(l -> l.blocking == task.id || l.blocked == task.id);
        checklist.removeIf(c -> c.task == task.id);
        comments.removeIf(c -> c.task == task.id);
        files.removeIf(f -> f.task == task.id);
        values.removeIf(v -> v.task == task.id);
    }

    Task cloneTask(User user, Task source) {
        JsonObject body = new JsonObject();
        body.addProperty("name", source.name);
        body.addProperty("datasource", source.datasource);
        body.addProperty("type", source.type);
        if (source.parent != null) body.addProperty("parent", source.parent);
        Task copy = createTask(user, found(first(teams, t -> t.id == source.team), "Team"), body);
        copy.description = source.description;
        copy.status = source.status;
        copy.stage = source.stage;
        copy.priority = source.priority;
        copy.deadline = source.deadline;
        copy.deadlineTime = source.deadlineTime;
        copy.dateStart = source.dateStart;
        copy.dateStartTime = source.dateStartTime;
        copy.plannedMinutes = source.plannedMinutes;
        copy.cost = source.cost;
        copy.currency = source.currency;
        copy.labels.addAll(source.labels);
        for (CheckItem item : where(checklist, c -> c.task == source.id)) addCheckItem(copy, item.name).checked = item.checked;
        return copy;
    }

    /** Puts a subtask right after prevTask among its siblings, or first when prevTask is absent. */
    void moveSubtask(Task task, Integer prevTask) {
        List<Task> siblings = where(tasks, t -> t.id != task.id && nz(t.parent) == nz(task.parent) && t.parent != null);
        siblings.sort(Comparator.comparingInt(t -> t.subtaskPosition));
        int index = 0;
        for (int i = 0; i < siblings.size(); i++) if (prevTask != null && siblings.get(i).id == prevTask) index = i + 1;
        siblings.add(index, task);
        for (int i = 0; i < siblings.size(); i++) siblings.get(i).subtaskPosition = i + 1;
    }

    CheckItem addCheckItem(Task task, String name) {
        if (name == null || name.isBlank()) throw new Failure(400, "name", "The item text is required.");
        CheckItem item = new CheckItem();
        item.id = id();
        item.task = task.id;
        item.name = name;
        item.order = where(checklist, c -> c.task == task.id).size() + 1;
        checklist.add(item);
        return item;
    }

    /** Moves a checklist item to the 1-based position and renumbers the others. */
    void reorder(CheckItem item, int position) {
        List<CheckItem> list = where(checklist, c -> c.task == item.task && c.id != item.id);
        list.sort(Comparator.comparingInt(c -> c.order));
        list.add(Math.max(0, Math.min(position - 1, list.size())), item);
        for (int i = 0; i < list.size(); i++) list.get(i).order = i + 1;
    }

    Lock lock(Task blocking, Task blocked) {
        if (blocking.id == blocked.id || blocking.team != blocked.team) throw new Failure(400, "A task cannot block itself or a task of another team.");
        if (first(locks, l -> l.blocking == blocking.id && l.blocked == blocked.id) != null) throw new Failure(400, "These tasks are already connected.");
        Lock lock = new Lock();
        lock.id = id();
        lock.blocking = blocking.id;
        lock.blocked = blocked.id;
        locks.add(lock);
        return lock;
    }

    Comment comment(User user, Task task, String text, Integer answerTo, List<String> attach) {
        if ((text == null || text.isBlank()) && attach.isEmpty()) throw new Failure(400, "comment", "The comment is empty.");
        if (answerTo != null) found(first(comments, c -> c.id == answerTo && c.task == task.id), "Comment");
        Comment comment = new Comment();
        comment.id = id();
        comment.task = task.id;
        comment.author = user.id;
        comment.text = text == null ? "" : text;
        comment.answerTo = answerTo;
        comment.created = now();
        comment.updated = comment.created;
        attach(comment, attach, List.of());
        comments.add(comment);
        return comment;
    }

    void attach(Comment comment, List<String> add, List<String> remove) {
        for (String id : add) {
            Attachment file = found(first(files, f -> String.valueOf(f.id).equals(id) && f.task == comment.task
                    && f.comment != null && (f.comment == 0 || f.comment == comment.id)), "Comment file");
            file.comment = comment.id;
        }
        files.removeIf(f -> nz(f.comment) == comment.id && remove.contains(String.valueOf(f.id)));
    }

    /** Keeps an uploaded file; task 0 holds the pictures of views. */
    Attachment upload(User user, int task, Integer comment, String name, String contentType, byte[] data) {
        Attachment file = new Attachment();
        file.id = id();
        file.task = task;
        file.comment = comment;
        file.name = name == null || name.isBlank() ? "file" : name.replaceAll("[/\\\\]", "_");
        file.contentType = contentType == null ? "application/octet-stream" : contentType;
        file.data = data;
        file.key = secret(10);
        file.uploadedBy = user.id;
        file.created = now();
        files.add(file);
        return file;
    }

    FieldValue setValue(Task task, FieldValue value, JsonObject body) {
        if (body.has("field")) {
            Integer field = intOf(body.get("field"));
            value.field = found(first(fields, f -> field != null && f.id == field && f.team == task.team), "Custom field").id;
        }
        if (body.has("value")) value.value = strOf(body.get("value"));
        if (body.has("extra")) value.extra = strOf(body.get("extra"));
        Integer option = intOf(body.get("option"));
        if (option != null) {
            Field field = first(fields, f -> f.id == value.field);
            value.option = field == null ? null : first(field.options, o -> o.id == option);
            if (value.option == null) throw new Failure(400, "option", "The option is not one of the field's.");
        }
        if (body.has("user")) {
            value.user = intOf(body.get("user"));
            if (value.user != null && first(teamUsers(task.team), u -> u.id == value.user) == null) throw new Failure(400, "user", "The user is not a member of the team.");
        }
        if (value.id == 0) {
            if (value.field == 0) throw new Failure(400, "field", "The custom field is required.");
            value.id = id();
            value.task = task.id;
            values.add(value);
        }
        return value;
    }

    // ---- the task list ----

    private static List<String> csv(String value) {
        return value == null || value.isEmpty() ? List.of() : Arrays.asList(value.split(","));
    }

    /** Tasks of a team that match the list filters, sorted by the ordering parameter. */
    List<Task> query(Team team, User viewer, Map<String, String> q) {
        List<Task> result = where(tasks, t -> t.team == team.id);
        result.removeIf(t -> !matches(t, viewer, q));
        String ordering = q.getOrDefault("ordering", "order");
        result.sort(comparator(ordering));
        return result;
    }

    static Comparator<Task> comparator(String ordering) {
        boolean desc = ordering.startsWith("-");
        Comparator<Task> order = switch (ordering.replace("-", "")) {
            case "name" -> Comparator.comparing(t -> t.name.toLowerCase());
            case "date_created" -> Comparator.comparing(t -> t.created);
            case "deadline" -> Comparator.comparing(t -> t.deadline == null ? "9999" : t.deadline);
            case "priority" -> Comparator.comparingInt(t -> t.priority == null ? PRIORITIES.size() : PRIORITIES.indexOf(t.priority));
            case "planned_time_minutes", "work_time" -> Comparator.comparingInt(t -> nz(t.plannedMinutes));
            case "id" -> Comparator.comparingInt(t -> t.id);
            default -> Comparator.comparingDouble(t -> t.order);
        };
        order = order.thenComparingInt(t -> t.id);
        return desc ? order.reversed() : order;
    }

    private boolean matches(Task t, User viewer, Map<String, String> q) {
        for (Map.Entry<String, String> entry : q.entrySet()) {
            String key = entry.getKey(), value = entry.getValue();
            if (value == null || value.isEmpty()) continue;
            List<String> list = csv(value);
            boolean ok = switch (key) {
                case "team" -> String.valueOf(t.team).equals(value);
                case "archived" -> t.archived == truthy(value);
                case "completed" -> t.completed == truthy(value);
                case "status" -> idIn(t.status, list);
                case "status__isnull" -> (t.status == null) == truthy(value);
                case "stage" -> idIn(t.stage, list);
                case "priority" -> list.contains(t.priority == null ? "0" : t.priority);
                case "type" -> list.contains(String.valueOf(t.type));
                case "datasource" -> list.contains(String.valueOf(t.datasource));
                case "views" -> list.stream().anyMatch(v -> first(views, w -> String.valueOf(w.id).equals(v) && w.datasource == t.datasource) != null);
                case "created_by" -> list.contains(String.valueOf(t.createdBy));
                case "executors" -> usersIn(t, false, list);
                case "responsibles" -> usersIn(t, true, list);
                case "task_labels" -> t.labels.isEmpty() ? list.contains("0") : t.labels.stream().anyMatch(l -> list.contains(String.valueOf(l)));
                case "my_tasks" -> first(assignees, a -> a.task == t.id && String.valueOf(a.user).equals(value)) != null;
                case "my_completed_tasks", "my_not_completed_tasks" -> {
                    Assignee mine = first(assignees, a -> a.task == t.id && !a.responsible && a.user == viewer.id);
                    yield mine != null && mine.finished == key.equals("my_completed_tasks");
                }
                case "partially_completed" -> {
                    List<Assignee> executors = where(assignees, a -> a.task == t.id && !a.responsible);
                    boolean partial = executors.stream().anyMatch(a -> a.finished) && executors.stream().anyMatch(a -> !a.finished);
                    yield partial == truthy(value);
                }
                case "dontShowSubtasks" -> !truthy(value) || t.parent == null;
                case "parent" -> String.valueOf(t.parent).equals(value);
                case "exclude" -> !value.equals(t.slug) && first(locks, l -> l.blocking == t.id && slugOf(l.blocked).equals(value)
                        || l.blocked == t.id && slugOf(l.blocking).equals(value)) == null;
                case "search" -> t.name.toLowerCase().contains(value.toLowerCase()) || t.slug.equalsIgnoreCase(value);
                case "deadline" -> list.stream().anyMatch(p -> inPeriod(p, t.deadline));
                case "date_created" -> list.stream().anyMatch(p -> inPeriod(p, t.created.substring(0, 10)));
                case "datetime_completed" -> list.stream().anyMatch(p -> inPeriod(p, t.dateCompleted == null ? null : t.dateCompleted.substring(0, 10)));
                case "date_created__gt" -> t.created.compareTo(value) >= 0;
                case "date_created__lt" -> t.created.compareTo(value) <= 0;
                case "datetime_completed__gt" -> t.dateCompleted != null && t.dateCompleted.compareTo(value) >= 0;
                case "datetime_completed__lt" -> t.dateCompleted != null && t.dateCompleted.compareTo(value) <= 0;
                case "comments__isnull" -> where(comments, c -> c.task == t.id && !c.deleted).isEmpty() == truthy(value);
                case "files__isnull" -> where(files, f -> f.task == t.id && f.comment == null).isEmpty() == truthy(value);
                case "children__isnull" -> where(tasks, c -> t.id == nz(c.parent)).isEmpty() == truthy(value);
                case "check_lists__isnull" -> where(checklist, c -> c.task == t.id).isEmpty() == truthy(value);
                case "task_work_times__isnull", "time_by_users" -> key.equals("task_work_times__isnull") && truthy(value);
                default -> true;
            };
            if (!ok) return false;
        }
        return true;
    }

    private String slugOf(int task) {
        Task t = first(tasks, x -> x.id == task);
        return t == null ? "" : t.slug;
    }

    private static boolean idIn(Integer id, List<String> list) {
        return list.contains(id == null ? "0" : String.valueOf(id));
    }

    private boolean usersIn(Task t, boolean responsible, List<String> list) {
        List<Assignee> own = where(assignees, a -> a.task == t.id && a.responsible == responsible);
        return own.isEmpty() ? list.contains("0") : own.stream().anyMatch(a -> list.contains(String.valueOf(a.user)));
    }

    /** Named periods of the filter dialog (deadline, creation and completion dates). */
    static boolean inPeriod(String period, String date) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (period.equals("null")) return date == null;
        if (date == null) return false;
        LocalDate day = LocalDate.parse(date);
        LocalDate weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate quarterStart = today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1);
        return switch (period) {
            case "expired" -> day.isBefore(today);
            case "today" -> day.equals(today);
            case "tomorrow" -> day.equals(today.plusDays(1));
            case "current_week" -> !day.isBefore(weekStart) && day.isBefore(weekStart.plusWeeks(1));
            case "prev_week" -> !day.isBefore(weekStart.minusWeeks(1)) && day.isBefore(weekStart);
            case "current_month" -> day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
            case "prev_month" -> day.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1));
            case "current_quarter" -> !day.isBefore(quarterStart) && day.isBefore(quarterStart.plusMonths(3));
            default -> false;
        };
    }

    /** Renumbers the order of the given tasks by the chosen field, as the column sorting menu asks. */
    void sort(List<Task> column, String ordering) {
        List<Task> sorted = new ArrayList<>(column);
        sorted.sort(comparator(ordering));
        double start = column.stream().mapToDouble(t -> t.order).min().orElse(0);
        for (int i = 0; i < sorted.size(); i++) sorted.get(i).order = start + i * 1000;
    }
}
