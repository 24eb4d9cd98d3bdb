/*
 * Base for entities identified by an integer id, which alone defines equality and hashing.
 */
package com.cyrotor.market.model;

public class BaseEntity {
    int id;

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    /**
     * Equality needs the exact same runtime class and equal ids, so a subclass instance never
     * equals a plain BaseEntity with the same id.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final BaseEntity that = (BaseEntity) o;

        return id == that.id;

    }

    @Override
    public int hashCode() {
        return id;
    }
}
