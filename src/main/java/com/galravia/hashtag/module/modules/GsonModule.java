/*
 * Dagger module that builds a singleton Gson, qualified by name, which maps camelCase fields to
 * snake_case JSON keys and converts Date values to and from UTC timestamp strings through a custom
 * adapter.
 */
package com.galravia.hashtag.module.modules;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import dagger.Provides;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class GsonModule {

    /**
     * This is the qualifier name that injection sites such as the preference module use to ask for
     * this particular Gson.
     */
    public static final String LOWER_CASE_WITH_UNDERSCORES = "LOWER_CASE_WITH_UNDERSCORES";

    @Provides @Named(LOWER_CASE_WITH_UNDERSCORES) @Singleton
    public Gson provideLowerCaseGson() {
        return build(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    }

    /**
     * Any naming policy can be passed in, but the only caller passes the
     * lower-case-with-underscores policy.
     */
    private Gson build(FieldNamingPolicy fieldNamingPolicy) {
        // Field userName maps to JSON key user_name. Dates are written and read in UTC, which the
        // quoted 'Z' stands for, whatever the device's time zone.
        final DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new GsonBuilder()
                .setFieldNamingPolicy(fieldNamingPolicy)
                .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                    @Override
                    public void write(JsonWriter out, Date date) throws IOException {
                        // One SimpleDateFormat is shared by every serialization on the Gson
                        // singleton, and that class is not thread-safe, so each format and parse
                        // call locks on it.
                        synchronized (utcFormat) {
                            out.value(utcFormat.format(date));
                        }
                    }

                    @Override
                    public Date read(JsonReader in) throws IOException {
                        synchronized (utcFormat) {
                            try {
                                return utcFormat.parse(in.nextString());
                            } catch (ParseException e) {
                                // Wrapping the ParseException makes a badly formed date surface as
                                // Gson's usual JSON syntax error and not as a checked exception.
                                throw new JsonSyntaxException(e);
                            }
                        }
                    }
                }.nullSafe())
                .create();
    }
}
