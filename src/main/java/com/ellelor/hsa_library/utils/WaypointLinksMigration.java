/*
 * Realm migration from version 0 that adds a links string to Waypoint and fills it from each row's
 * extra_space JSON text. The JSON array under the "links" key is joined into one
 * semicolon-separated string. Rows with no extra_space, no "links" key or unparsable JSON are left
 * without a value written to links.
 */
package com.ellelor.hsa_library.utils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.util.ArrayList;
import java.util.HashMap;

public class WaypointLinksMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if(oldVersion == 0){
            try{
                // Any IllegalArgumentException thrown while adding the field or transforming is
                // swallowed, ending the migration step.
                schema.get("Waypoint")
                        .addField("links", String.class)
                        .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject dynamicRealmObject) {
                            // extra_space holds a JSON object as text; rows with a null value are
                            // skipped.
                            String extra_space = dynamicRealmObject.getString("extra_space");

                            if(extra_space != null){
                                JSONParser p  = new JSONParser();

                                try{
                                    // The parsed value is cast to a JSONObject, which json-simple
                                    // implements as a HashMap.
                                    HashMap extra_space_map = (JSONObject) p.parse(extra_space);
                                    // Without a "links" key, setString is never called, so links
                                    // keeps the value Realm gave the new field.
                                    if(extra_space_map.containsKey("links")){
                                        ArrayList links = (JSONArray)extra_space_map.get("links");
                                        String link_string = null;
                                        // A null or empty array leaves link_string null, which is
                                        // then written as null.
                                        if(links != null && links.size() > 0){
                                            link_string = links.get(0).toString();
                                            if(links.size() > 1){
                                                for(int ii = 1; ii < links.size(); ii++){
                                                    // Each element is converted with toString; for
                                                    // example, ["a","b","c"] becomes "a;b;c".
                                                    link_string += ";" + links.get(ii).toString();
                                                }
                                            }
                                        }
                                        // Runs for every row that has the key, including rows
                                        // where the array was empty or null.
                                        dynamicRealmObject.setString("links", link_string);
                                    }
                                } catch(ParseException ex){

                                }
                            }
                        }
                    });
            }
            catch(IllegalArgumentException ex){

            }
        }
    }
};
