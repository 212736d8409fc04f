/*
 * Compares dotted numeric version strings part by part as numbers, and picks the highest from a
 * list of names.
 */
package de.peltaren.updates;

public class NumericVersion implements Version {

    private String value;

    public NumericVersion(String value) {
        this.value = value;
    }

    public boolean isGreaterThan(Version other) {
        String[] mine = value.split("\\.");
        String[] theirs = other.asString().split("\\.");
        // Missing trailing parts count as 0, and each part is parsed as a long, so a non-numeric
        // part throws NumberFormatException. Example: 1.10 against 1.9 gives 1-1=0, then 10-9=1,
        // so true; 1.0 against 1 never differs and yields false.
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            long difference = (i < mine.length ? Long.parseLong(mine[i]) : 0)
                    - (i < theirs.length ? Long.parseLong(theirs[i]) : 0);
            if (difference != 0) {
                return difference > 0;
            }
        }
        return false;
    }

    public boolean isEqualTo(Version other) {
        return !isGreaterThan(other) && !other.isGreaterThan(this);
    }

    public String asString() {
        return value;
    }

    /**
     * Returns null for an empty list; when two names are equal versions, the earlier one is kept.
     */
    public static String latestOf(Iterable<String> names) {
        String latest = null;
        for (String name : names) {
            if (latest == null || new NumericVersion(name).isGreaterThan(new NumericVersion(latest))) {
                latest = name;
            }
        }
        return latest;
    }
}
