/*
 * Base type for credit list rows. Title, Person and CreditsInformation are told apart only by
 * their class, since the base holds no data or type tag. Each subclass takes its values once, by
 * constructor or initializer, and exposes them only through getters.
 */
package com.cyrotor.market.model;

/**
 * Rows of the credits list: a title, the people and the app information.
 */
public class ModelCredits {

    public static class Title extends ModelCredits {
        /**
         * This text is fixed: no constructor argument or setter can change it.
         */
        private String title = "Credits";

        public String getTitle() {
            return title;
        }
    }

    public static class Person extends ModelCredits {
        private int id_foto;
        private String fullName;
        private String work;

        /**
         * All three values are stored as given, without range or null checks.
         */
        public Person(int id_foto, String fullName, String work) {
            this.id_foto = id_foto;
            this.fullName = fullName;
            this.work = work;
        }

        public int getId_foto() {
            return id_foto;
        }

        public String getFullName() {
            return fullName;
        }

        public String getWork() {
            return work;
        }
    }

    public static class CreditsInformation extends ModelCredits {
        private String description;
        private String website;
        private String wersionApp;

        /**
         * All three strings are stored unchecked and may be null.
         */
        public CreditsInformation(String description, String website, String wersionApp) {
            this.description = description;
            this.website = website;
            this.wersionApp = wersionApp;
        }

        public String getDescription() {
            return description;
        }

        public String getWebsite() {
            return website;
        }

        public String getWersionApp() {
            return wersionApp;
        }
    }
}
