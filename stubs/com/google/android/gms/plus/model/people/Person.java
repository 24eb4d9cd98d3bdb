// Stand-in for Google Play services' Plus Person.
package com.google.android.gms.plus.model.people;

public class Person {
    private final String id;
    private final Name name;

    public Person(String id, String givenName, String familyName) {
        this.id = id;
        this.name = new Name(givenName, familyName);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        // Built from the given and family names joined and trimmed, not taken from a stored
        // profile name.
        return (name.givenName + " " + name.familyName).trim();
    }

    public Name getName() {
        return name;
    }

    public static class Name {
        private final String givenName, familyName;

        Name(String givenName, String familyName) {
            this.givenName = givenName;
            this.familyName = familyName;
        }

        public String getGivenName() {
            return givenName;
        }

        public String getFamilyName() {
            return familyName;
        }
    }
}
