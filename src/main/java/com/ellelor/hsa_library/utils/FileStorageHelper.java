/*
 * Moves bundled and downloaded trail data into per-trail locations, and reads and writes that
 * data. Raw resources are copied to filesDir/<trail>/ as tracks or waypoint files, or stored as
 * route text in the shared preferences. Downloaded tracks and waypoints are written the same way,
 * along with timestamp and flag keys. prepareMaps moves map files and map zips from an
 * Android/data folder into per-trail folders under getExternalFilesDir, and moves photo zips
 * within filesDir. It records each new map location under a PATH_TO_MAPS_ preference key. JSON
 * objects are parsed with json-simple, and writes through saveObjectToFile are serialized on the
 * static lock.
 */
package com.ellelor.hsa_library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Environment;

import com.ellelor.hsa_library.AppConstants;
import com.ellelor.hsa_library.GeoHelper;
import com.ellelor.hsa_library.R;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileStorageHelper {

    /**
     * Static, so it serializes saveObjectToFile writes across all instances of this helper. The
     * other write methods in this class do not take it.
     */
    static final Object lock = new Object();

    /**
     * Builds filesDir/<storageDir>/ with a trailing slash, so callers can append a filename
     * directly. The directory is not created here, so saveObjectToFile fails with
     * FileNotFoundException if it is missing.
     */
    private String getStoragePath(Context context){

        new GeoHelper();

        String storagePath = AppConstants.Defaults.storageDir;
        return context.getFilesDir()+"/"+storagePath+"/";

    }

    /**
     * Sums file lengths recursively, so a subdirectory adds the size of its contents rather than
     * its own entry size. A missing or unreadable dir makes listFiles return null, which gives 0.
     */
    public static long directorySize(File dir) {
        long size = 0;
        if (dir.listFiles() != null) {
            for (File file : dir.listFiles()) {
                if (file.isFile())
                    size += file.length();
                else
                    size += directorySize(file);
            }
        }

        return size;
    }

    /**
     * Checks filesDir/<filename>/<fileType>, the layout that importResource, saveTracks and
     * saveWaypoints write to. For example, filename "t1" with fileType "tracks.ghon" checks
     * t1/tracks.ghon.
     */
    public boolean fileExists(Context context, String filename, String fileType){

        String thePath =context.getFilesDir()+"/"+filename+"/"+fileType;
        File aFile = new File(thePath);
        return aFile.exists();
    }

    public void importResource(Context context,int resID, String fileType){

        // Uses the same preferences file as the rest of the class, named by R.string.prefs.
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit;

        // fileType packs the trail and the kind as <trail>_<kind>, split at the last underscore,
        // so "my_trail_tracks" gives trail "my_trail" and kind "tracks". A string with no
        // underscore makes lastIndexOf return -1, and substring(0, -1) then throws.
        int underscore = fileType.lastIndexOf("_");
        String filename = fileType.substring(0, underscore);
        String filetype = fileType.substring(underscore +1);


        String filePath = context.getFilesDir()+"/"+filename+"/";

        // A bare kind gets its stored extension: tracks becomes tracks.ghon, and waypoints and
        // routes become .json. Any other kind matches neither branch below, so nothing is
        // imported.
        if(filetype.equals("tracks")){
            filetype = filetype + ".ghon";
        }
        if(filetype.equals("waypoints")){
            filetype = filetype + ".json";
        }
        if(filetype.equals("routes")){
            filetype = filetype + ".json";
        }
        // Tracks and waypoints are copied byte for byte into filesDir/<trail>/, creating the
        // folder first. An existing file with the same name is overwritten.
        if(filetype.equals("tracks.ghon") || filetype.equals("waypoints.json")){
            try {
                File fileDir = new File(filePath);
                if(!fileDir.exists()){
                    fileDir.mkdirs();
                }

                InputStream in = context.getResources().openRawResource(resID);

                FileOutputStream out = new FileOutputStream(filePath + filetype);
                byte[] buff = new byte[1024];
                int read = 0;
                try {
                    // read returns -1 at end of stream, which ends the loop. The finally block
                    // closes both streams even if a write throws.
                    while ((read = in.read(buff)) > 0) {
                        out.write(buff, 0, read);
                    }
                } finally {
                    in.close();
                    out.close();
                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        else if (filetype.equals("routes.json")){
            try {
                // Routes are not written to a file. The whole resource is read as text and stored
                // under my_routes_<trail> in the shared preferences.
                InputStream inputStream = context.getResources().openRawResource(resID);

                InputStreamReader inputreader = new InputStreamReader(inputStream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String         line;
                StringBuilder  text = new StringBuilder();

                // readLine drops line breaks, so the stored string is all lines joined with no
                // separator.
                while (( line = buffreader.readLine()) != null) {
                    text.append(line);
                }

                edit = prefs.edit();
                edit.putString("my_routes_"+filename, text.toString());
                // commit writes synchronously, so the route is in the preferences by the time
                // importResource returns.
                edit.commit();
                buffreader.close();
                inputreader.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
    }
    // EO importResource

    public void prepareMaps(Context context){

        // in_app_available chooses the source layout. When it is false, loose map files sit
        // directly in each map-type folder. When it is true, each type folder holds a single
        // <suffix>_maps_1.zip. Both layouts then go through the shared subfolder loop and the
        // photo step.
        Resources res = context.getResources();
        boolean inAppAvailable = res.getBoolean(R.bool.in_app_available);
        String trailFolder;
        String pathToMaps;
        String tileDir;

        String[] mapTypes;
        File extDir;
        if(!inAppAvailable){

            // Each name in map_type_names is a subfolder to scan under tileDir, and the same name
            // becomes a subfolder under the destination.
            mapTypes = context.getResources().getStringArray(R.array.map_type_names);
            AppDataManager app_data = new AppDataManager(context);
            String appSuffix = app_data.getAppSuffix();
            String mapsDirName = appSuffix+"_maps";
            // tileDir is the source, built by hand from the external storage root. extDir is the
            // destination from getExternalFilesDir, which returns null when external storage is
            // unavailable. In that case nothing at all is moved, photos included.
            tileDir = Environment.getExternalStorageDirectory().toString()+"/Android/data/"+context.getPackageName()+"/"+mapsDirName;
            extDir = context.getExternalFilesDir(mapsDirName);
            if(extDir == null){
                return;
            }
            pathToMaps = extDir.toString();
            // Loose files have no trail folder of their own, so they are filed under the default
            // trail's name.
            trailFolder = context.getString(R.string.default_trail);

            for(int i = 0; i < mapTypes.length; i++) {
                String pathToTypeFolder = tileDir + "/" + mapTypes[i];
                File typeFolder = new File(pathToTypeFolder);
                if (typeFolder.exists()) {
                    File[] tileFolders = typeFolder.listFiles();
                    for (int j = 0; j < tileFolders.length; j++) {

                        // Only plain files are moved here. Subdirectories are left for the shared
                        // loop after this if/else.
                        if (tileFolders[j].isFile()) {
                            try {
                                String pathToSourceFile = tileDir + "/" + mapTypes[i] + "/" + tileFolders[j].getName();

                                File fileToCopy = new File(pathToSourceFile);
                                String pathToNewLocation = pathToMaps + "/" + mapTypes[i] + "/" + trailFolder;
                                File newLocation = new File(pathToNewLocation);
                                if (!newLocation.exists()) {
                                    newLocation.mkdirs();
                                }

                                String newFileLocation = newLocation.toString() + "/" + tileFolders[j].getName();
                                File newLocationFile = new File(newFileLocation);
                                InputStream in = new FileInputStream(fileToCopy);
                                OutputStream out = new FileOutputStream(newLocationFile);
                                // Transfer bytes from in to out
                                byte[] buf = new byte[1024];
                                int len;
                                while ((len = in.read(buf)) > 0) {
                                    out.write(buf, 0, len);
                                }
                                in.close();
                                out.close();


                                // The source is deleted after the copy, so a later run finds
                                // nothing left to move for this file.
                                fileToCopy.delete();

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // delete from old location
                            tileFolders[j].delete();
                            String gpd_name = trailFolder;
                            SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = prefs.edit();
                            // The stored value is pathToMaps cut after its last slash, which is
                            // the parent of the maps folder. For example, /x/files/abc_maps
                            // becomes /x/files/.
                            int lastSlash = pathToMaps.lastIndexOf("/");
                            String path = pathToMaps.substring(0, lastSlash+1);
                            // The key has the form PATH_TO_MAPS_<trail>_<type>, for example
                            // PATH_TO_MAPS_t1_road.
                            edit.putString("PATH_TO_MAPS_" + gpd_name + "_" + mapTypes[i], path);


                            // apply writes asynchronously. The same key is written once per moved
                            // file, with the same value each time.
                            edit.apply();
                        }
                    }
                    // File.delete removes only empty directories, so the type folder stays while
                    // any subdirectory is still in it. The shared loop below handles those.
                    typeFolder.delete();
                }
            }

        }
        else{

            // In this layout each map type's content is one zip, renamed to <default
            // trail>_maps.zip inside the trail folder.
            mapTypes = context.getResources().getStringArray(R.array.map_type_names);
            AppDataManager app_data = new AppDataManager(context);
            String appSuffix = app_data.getAppSuffix();
            String zipDirName = appSuffix+"_maps";
            tileDir = Environment.getExternalStorageDirectory().toString()+"/Android/data/"+context.getPackageName()+"/"+zipDirName;
            extDir = context.getExternalFilesDir(zipDirName);
            if(extDir == null){
                return;
            }
            pathToMaps = extDir.toString();
            trailFolder = context.getString(R.string.default_trail);



            for(int i = 0; i < mapTypes.length; i++){
                // Holds the same value as appSuffix read above.
                String mapSuffix = app_data.getAppSuffix();
                String pathToSourceFile = tileDir + "/"+mapTypes[i]+"/"+mapSuffix+"_maps_1.zip";
                try {
                    File fileToCopy = new File(pathToSourceFile);
                    // When the zip is missing, that type is left untouched and no path key is
                    // written.
                    if(fileToCopy.exists()) {
                        String pathToNewLocation = pathToMaps + "/" + mapTypes[i] + "/" + trailFolder;
                        File newFolderLocation = new File(pathToNewLocation);

                        if (!newFolderLocation.exists()) {
                            newFolderLocation.mkdirs();
                        }
                        // For example, with suffix abc, trail t1 and type road,
                        // abc_maps/road/abc_maps_1.zip moves to <extDir>/road/t1/t1_maps.zip.
                        String newFileLocation = pathToMaps + "/" + mapTypes[i] + "/" + trailFolder + "/" + trailFolder + "_maps.zip";
                        File newFileName = new File(newFileLocation);
                        InputStream in = new FileInputStream(fileToCopy);
                        OutputStream out = new FileOutputStream(newFileName);
                        // Transfer bytes from in to out
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                        in.close();
                        out.close();

                        // delete from old location

                        fileToCopy.delete();
                        String gpd_name = trailFolder;
                        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefs.edit();
                        int lastSlash = pathToMaps.lastIndexOf("/");
                        String path = pathToMaps.substring(0, lastSlash+1);
                        edit.putString("PATH_TO_MAPS_" + gpd_name + "_" + mapTypes[i], path);
                        edit.apply();

                    }
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }



        }


        // Runs for both layouts. Each subdirectory of a type folder is taken as one trail and
        // moved to <extDir>/<type>/<subdirectory name>/.
        for(int i = 0; i < mapTypes.length; i++){
            String pathToTypeFolder = tileDir + "/"+mapTypes[i];
            File typeFolder = new File(pathToTypeFolder);
            if(typeFolder.exists()) {
                File[] tileFolders = typeFolder.listFiles();
                for(int j = 0; j < tileFolders.length; j ++) {

                    if(tileFolders[j].isDirectory()) {

                        try {
                            String pathToSourceFolder = tileDir + "/" + mapTypes[i] + "/" + tileFolders[j].getName();
                            File folderToCopy = new File(pathToSourceFolder);
                            String pathToNewLocation = pathToMaps + "/" + mapTypes[i] + "/" + tileFolders[j].getName();
                            File newFolderLocation = new File(pathToNewLocation);
                            if(!newFolderLocation.exists()){
                                newFolderLocation.mkdirs();
                            }
                            // Parts 1 to 9 are map zips, step 10 is the .nomedia marker
                            for(int k=1;k<11;k++){
                                File zipToCopy;
                                // For k from 1 to 9 the name is <trail>_maps_<k>.zip, so trail t1
                                // with k 3 gives t1_maps_3.zip. Files with other names, including
                                // part 10 and above, are not moved.
                                if(k == 10) {
                                    zipToCopy = new File(folderToCopy.toString() + "/.nomedia");
                                }
                                else{
                                    zipToCopy = new File(folderToCopy.toString() + "/" + tileFolders[j].getName() + "_maps_" + k + ".zip");
                                }
                                // Missing parts are skipped, so a trail holding only parts 1 and 2
                                // copies just those two.
                                if(zipToCopy.exists()){
                                    File newLocationFile;
                                    if(k == 10){
                                        newLocationFile = new File(newFolderLocation.toString() + "/.nomedia");
                                    }
                                    else {
                                        newLocationFile = new File(newFolderLocation.toString() + "/" + tileFolders[j].getName() +"_maps_"+k+".zip");
                                    }
                                    InputStream in = new FileInputStream(zipToCopy);
                                    OutputStream out = new FileOutputStream(newLocationFile);
                                    // Transfer bytes from in to out
                                    byte[] buf = new byte[1024];
                                    int len;
                                    while ((len = in.read(buf)) > 0) {
                                        out.write(buf, 0, len);
                                    }
                                    in.close();
                                    out.close();


                                    zipToCopy.delete();
                                }
                            }
                            // This succeeds only when every file in the folder was moved.
                            // Otherwise the folder stays with whatever is left in it.
                            folderToCopy.delete();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // delete from old location
                        tileFolders[j].delete();
                        // Here the trail name comes from the folder name, unlike the earlier
                        // loops, which use the default trail.
                        String gpd_name = tileFolders[j].getName();
                        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = prefs.edit();
                        int lastSlash = pathToMaps.lastIndexOf("/");
                        String path = pathToMaps.substring(0, lastSlash+1);
                        edit.putString("PATH_TO_MAPS_" + gpd_name + "_" + mapTypes[i], path);


                        edit.apply();
                    }
                }
                typeFolder.delete();
            }
        }

        String photoDirName;
        String photoDirPath;

        AppDataManager app_data = new AppDataManager(context);
        // Photos live in internal storage under filesDir/<suffix>_photos, not in the external maps
        // folder.
        String photoFolder = (app_data.getAppSuffix()) + "_photos";
        photoDirName = photoFolder;
        photoDirPath = context.getFilesDir().toString();
        String photoPath = photoDirPath + "/" + photoDirName;
        if(!inAppAvailable){
            try {
                // Up to four photo zips are moved into the default trail's subfolder. Each name
                // keeps its leading slash so it can be appended straight to a path.
                String[] photoFiles = new String[] {"/photos_1.zip", "/photos_2.zip", "/photos_3.zip", "/photos_4.zip"};

                trailFolder = context.getString(R.string.default_trail);
                for(int i = 0; i < photoFiles.length; i++){

                    String pathToSourceFile = photoPath+photoFiles[i];
                    File fileToCopy = new File(pathToSourceFile);
                    if(fileToCopy.exists()) {
                        String pathToNewLocation = photoPath +"/"+trailFolder;
                        File newFolderLocation = new File(pathToNewLocation);
                        if(!newFolderLocation.exists()){
                            newFolderLocation.mkdirs();
                        }
                        String newFileLocation = photoPath+"/"+trailFolder+photoFiles[i];
                        File newLocationFile = new File(newFileLocation);
                        InputStream in = new FileInputStream(fileToCopy);
                        OutputStream out = new FileOutputStream(newLocationFile);
                        // Transfer bytes from in to out
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                        in.close();
                        out.close();
                        fileToCopy.delete();
                    }
                }

                // The .nomedia marker moves from the photo root into the trail folder. If no zip
                // existed, the trail folder was never created, so createNewFile throws an
                // IOException, which is then caught below.
                File nomedia_file = new File(photoPath+"/.nomedia");
                if(nomedia_file.exists()){
                    nomedia_file.delete();
                }
                new File(photoPath+"/"+trailFolder+"/.nomedia").createNewFile();
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else{
            try {
             // This branch moves only photos_1.zip, creates the trail folder only when that zip
             // exists, and leaves any .nomedia marker alone.
             String pathToSourceFile = photoPath+"/photos_1.zip";
                File fileToCopy = new File(pathToSourceFile);
                if(fileToCopy.exists()) {
                    trailFolder = context.getString(R.string.default_trail);
                    String pathToNewLocation = photoPath +"/"+trailFolder;
                    File newFolderLocation = new File(pathToNewLocation);
                    if(!newFolderLocation.exists()){
                        newFolderLocation.mkdirs();
                    }
                    String newFileLocation = photoPath+"/"+trailFolder+"/photos_1.zip";
                    File newLocationFile = new File(newFileLocation);
                    InputStream in = new FileInputStream(fileToCopy);
                    OutputStream out = new FileOutputStream(newLocationFile);
                    // Transfer bytes from in to out
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                    fileToCopy.delete();
                }
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Parses filesDir/<filename>/<fileType> with JSONParser. Returns null when the file is
     * missing, reading fails, memory runs out, parsing throws ParseException, or the result is not
     * a JSONObject. A missing file is only logged and then falls through to return null.
     */
    public JSONObject readObjectFromFile(Context context, String filename, String fileType){
        // Uses the same filesDir/<filename>/<fileType> layout as fileExists.
        String thePath =context.getFilesDir()+"/"+filename+"/"+fileType;
        JSONParser p = new JSONParser();
        JSONObject theJType;
        theJType = null;
        FileReader fileReader;
        try {
            fileReader = new FileReader(thePath);
            theJType = (JSONObject) p.parse(fileReader);
            fileReader.close();

        } catch (FileNotFoundException e) {
            System.out.println("log tag, error reading " + fileType);

        } catch (ParseException pe) {
            pe.printStackTrace();
            return null;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError ome) {
            return null;
        } catch (ClassCastException cce) {
            return null;
        }
        return theJType;

    }

    /**
     * Parses a string with JSONParser. Returns null on ParseException. ClassCastException is not
     * caught here, so a result of another type throws.
     */
    public JSONObject parseObjectFromString(String objectString){
        JSONObject theJType;
        theJType = null;
        JSONParser p = new JSONParser();

        try {
            theJType = (JSONObject) p.parse(objectString);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return theJType;
    }

    /**
     * Writes the downloaded bytes to filesDir/<trail>/tracks.ghon, replacing any earlier file,
     * then records updated_at and marks the tracks as new. tracks_exist is only ever set to true
     * here, so an empty download keeps an earlier true. If the write throws, the preferences stay
     * unchanged.
     */
    public void saveTracks(Context context, byte[] tracks, long updated_at, String trail_name){

        String updated = "tracks_updated_"+trail_name;
        String new_tracks = "tracks_new_"+trail_name;
        String tracks_exist = "tracks_exist_"+trail_name;
        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        String filePath = context.getFilesDir()+"/"+trail_name+"/";
        try {
            File fileDir = new File(filePath);
            if(!fileDir.exists()){
                fileDir.mkdirs();
            }
            String trackFilePath = filePath+"tracks.ghon";
            FileOutputStream fos = new FileOutputStream(trackFilePath);
            fos.write(tracks);
            fos.close();

            edit.putLong(updated, updated_at);


            edit.putBoolean(new_tracks, true);
            if(tracks.length > 0) {
                edit.putBoolean(tracks_exist, true);

            }
            // commit writes synchronously, so the flags are readable as soon as this method
            // returns.
            edit.commit();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("log tag, FileNotFoundException e "+e.getMessage());
        }catch (IOException e) {
            e.printStackTrace();
            System.out.println("log tag, IOException e "+e.getMessage());
        }
    }

    /**
     * Follows the same steps as saveTracks, but writes waypoints.json and uses the waypoints_
     * keys.
     */
    public void saveWaypoints(Context context, byte[] waypoints, long updated_at, String trail_name){



        String updated = "waypoints_updated_"+trail_name;
        String new_waypoints = "waypoints_new_"+trail_name;
        String waypoints_exist = "waypoints_exist_"+trail_name;

        SharedPreferences prefs = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        String filePath = context.getFilesDir()+"/"+trail_name+"/";
        try {
            File fileDir = new File(filePath);
            if(!fileDir.exists()){
                fileDir.mkdirs();
            }
            String waypointFilePath = filePath+"waypoints.json";
            FileOutputStream fos = new FileOutputStream(waypointFilePath);
            fos.write(waypoints);
            fos.close();

            edit.putLong(updated, updated_at);


            edit.putBoolean(new_waypoints, true);
            if(waypoints.length > 0) {
                edit.putBoolean(waypoints_exist, true);
            }
            edit.commit();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            System.out.println("log tag, FileNotFoundException e "+e.getMessage());
        }catch (IOException e) {
            e.printStackTrace();
            System.out.println("log tag, IOException e "+e.getMessage());
        }
    }

    /**
     * Writes the object's JSON text to getStoragePath's folder under filename, replacing any
     * existing file. Returns false on an I/O failure, for example when that folder does not exist.
     */
    public boolean saveObjectToFile(Context context, String filename, JSONObject jsonObject){

        String filePath = getStoragePath(context);
        try {
            // The lock covers open, write and close, so two concurrent saves cannot interleave
            // their bytes in the same file.
            synchronized (lock){
                File myFile = new File(filePath+filename);
                FileOutputStream fileOutputStream = new FileOutputStream(myFile);
                String objectString = jsonObject.toJSONString();
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                fileOutputStream.write(objectString.getBytes());
                fileOutputStream.close();

                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
