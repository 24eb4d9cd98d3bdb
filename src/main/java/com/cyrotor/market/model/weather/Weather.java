/*
 * Nested holders that mirror the YQL answer level by level; callers reach the days by chaining
 * getQuery().getResults().getChannel().getItem().getForecast(). Each getter returns its field as
 * it is, so a level left unset yields null and the next call in the chain throws.
 */
package com.cyrotor.market.model.weather;

/**
 * YQL answer: {"query":{"results":{"channel":{"item":{"forecast":[...]}}}}}.
 */
public class Weather {

    Query query;

    public Query getQuery() {
        return query;
    }

    public static class Query {
        Results results;

        public Results getResults() {
            return results;
        }
    }

    public static class Results {
        Channel channel;

        public Channel getChannel() {
            return channel;
        }
    }

    public static class Channel {
        Item item;

        public Item getItem() {
            return item;
        }
    }

    public static class Item {
        Forecast[] forecast;

        public Forecast[] getForecast() {
            return forecast;
        }
    }
}
