/*
 * Seven task sort fields (cost, deadline, hour, minute, priority, stage and status), each a
 * stateless subclass with a shared INSTANCE. Equality is by class: an object equals itself or any
 * object of the same subclass. toString gives the field's upper-case name, so Deadline.INSTANCE
 * prints DEADLINE. Each hashCode returns a fixed constant, which keeps equal objects hashing
 * alike.
 */
package com.app.shtab.ui.main.tasks.details;

public abstract class TaskSortField {

    public static final class Cost extends TaskSortField {
        /**
         * The class also has an implicit public constructor, so other Cost objects can exist. That
         * is why equals checks the type rather than identity alone.
         */
        public static final Cost INSTANCE = new Cost();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false.
            return obj instanceof Cost;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // A single constant is consistent with equals, because every Cost object equals every
            // other.
            return -833833154;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "COST";
        }
    }

    public static final class Deadline extends TaskSortField {
        /**
         * Deadline follows the same pattern as Cost: a shared instance, type-based equality, a
         * constant hash and an upper-case name.
         */
        public static final Deadline INSTANCE = new Deadline();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Deadline;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 368097609;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "DEADLINE";
        }
    }

    public static final class Hour extends TaskSortField {
        /**
         * Hour and Minute are separate fields; Hour.INSTANCE never equals Minute.INSTANCE, because
         * each equals accepts only its own class.
         */
        public static final Hour INSTANCE = new Hour();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Hour;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return -833684139;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "HOUR";
        }
    }

    public static final class Minute extends TaskSortField {
        public static final Minute INSTANCE = new Minute();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Minute;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return 2125828421;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "MINUTE";
        }
    }

    public static final class Priority extends TaskSortField {
        /**
         * Priority follows the same pattern, and toString returns PRIORITY.
         */
        public static final Priority INSTANCE = new Priority();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Priority;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return -1300997995;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "PRIORITY";
        }
    }

    public static final class Stage extends TaskSortField {
        /**
         * Stage and Status differ only by class, yet they never compare equal, since each equals
         * checks its own type.
         */
        public static final Stage INSTANCE = new Stage();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Stage;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return -64116339;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "STAGE";
        }
    }

    public static final class Status extends TaskSortField {
        public static final Status INSTANCE = new Status();

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return obj instanceof Status;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return -1987593437;
        }

        @Override // java.lang.Object
        public final String toString() {
            // The upper-case name here is the only text form of the field that this class
            // provides.
            return "STATUS";
        }
    }
}
