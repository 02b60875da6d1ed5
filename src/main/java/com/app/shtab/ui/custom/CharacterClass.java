/*
 * Models kinds of characters (digits, Latin letters, symbols), each carrying a validity flag. Each
 * of the three subclasses stores the flag twice: in the base field through super(z) and in its own
 * field. Each also overrides isValid to read its own copy. Equality and hash code depend only on
 * the subclass and the flag, so Digit(true) equals another Digit(true) but not Latin(true). The
 * no-argument constructors set the flag to true.
 */
package com.app.shtab.ui.custom;

public abstract class CharacterClass {
    /**
     * Set once by the constructor and returned by the base isValid; the three subclasses shown
     * override isValid and read their own copy instead.
     */
    public final boolean valid;

    public static final class Digit extends CharacterClass {
        public final boolean isValid;

        public Digit() {
            this(true);
        }

        public Digit(boolean z) {
            super(z);
            this.isValid = z;
        }

        @Override // com.app.shtab.ui.custom.CharacterClass
        public final boolean isValid() {
            return this.isValid;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null and for the other subclasses, so a Digit never equals a
            // Latin or Symbol, even with the same flag.
            if (!(obj instanceof Digit)) {
                return false;
            }
            Digit digit = (Digit) obj;
            return this.isValid == digit.isValid;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so a Digit
            // hashes like its flag. A Latin or Symbol with the same flag shares that hash without
            // being equal.
            return this.isValid ? 1231 : 1237;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Digit(isValid=" + this.isValid + ")";
        }
    }

    public static final class Latin extends CharacterClass {
        public final boolean isValid;

        public Latin() {
            this(true);
        }

        public Latin(boolean z) {
            super(z);
            this.isValid = z;
        }

        @Override // com.app.shtab.ui.custom.CharacterClass
        public final boolean isValid() {
            return this.isValid;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Latin)) {
                return false;
            }
            Latin latin = (Latin) obj;
            return this.isValid == latin.isValid;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.isValid ? 1231 : 1237;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Latin(isValid=" + this.isValid + ")";
        }
    }

    public static final class Symbol extends CharacterClass {
        public final boolean isValid;

        public Symbol() {
            this(true);
        }

        public Symbol(boolean z) {
            super(z);
            this.isValid = z;
        }

        @Override // com.app.shtab.ui.custom.CharacterClass
        public final boolean isValid() {
            return this.isValid;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Symbol)) {
                return false;
            }
            Symbol symbol = (Symbol) obj;
            return this.isValid == symbol.isValid;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.isValid ? 1231 : 1237;
        }

        @Override // java.lang.Object
        public final String toString() {
            return "Symbol(isValid=" + this.isValid + ")";
        }
    }

    /**
     * Subclass constructors pass their flag here, so the base field matches the copy each subclass
     * keeps.
     */
    public CharacterClass(boolean z) {
        this.valid = z;
    }

    public boolean isValid() {
        return this.valid;
    }
}
