/*
 * Checks whether a stored value exists for a key made from childPos plus a fixed offset; each
 * method returns true when nothing is stored. Four methods read SharedPreferenceUtil file "file"
 * or "file_key" and test only for null. The other three read Preferences, which also treats an
 * empty string as absent.
 */
package com.melvozo.zwt.ui.util;

public class IsAppraisalResult {

    public static boolean getHollandResult1(int childPos){
        boolean flag=false;
        // Example: childPos 0 reads key "1" in file "file".
        int key=childPos+1;
        if(SharedPreferenceUtil.get("file",""+key) == null){//没有测评结果
            flag=true;
        }else{
            flag=false;
        }
        return flag;
    }

    public static boolean getMbtiResult1(int childPos){
        boolean flag=false;
        // Uses offset 4 in "file"; getDananResult also uses offset 4, but in the Preferences
        // store.
        int key=childPos+4;
        if (SharedPreferenceUtil.get("file",""+key) ==null){//没有测评结果
            flag =true;
        }else{
            flag=false;
        }
        return flag;
    }

    public static boolean getBaogaoData(int childPos){
        boolean flag=false;
        int key=childPos+2;
        if(SharedPreferenceUtil.get("file_key",""+key) == null){//没有测评结果
            flag=true;
        }else{
            flag=false;
        }
        return flag;
    }

    public static boolean getDananResult(int childPos){
        boolean flag=false;
        int key=childPos+4;
        // Example: childPos 1 reads key "5", and an empty or null value returns true.
        if("".equals(Preferences.getParam(""+key,"")) || Preferences.getParam(""+key,"")==null){
            flag=true;
        }else{
            flag=false;
        }
        return flag;
    }

    public static boolean getMakeupName(int childPos){
        boolean flag=false;
        int key=childPos+10;
        if("".equals(Preferences.getParam(""+key,"")) || Preferences.getParam(""+key,"")==null){
            flag=true;
        }else{
            flag=false;
        }
        return flag;
    }

    public static boolean getMakeupShool(int childPos){
        boolean flag=false;
        // Same key as getMakeupName, childPos+10, but looked up in SharedPreferenceUtil file
        // "file_key".
        int key=childPos+10;
        if(SharedPreferenceUtil.get("file_key",""+key) == null){//没有测评结果
            flag=true;
        }else{
            flag=false;
        }
        return flag;
    }

    public static boolean getMakeupName2(int childPos){
        boolean flag=false;
        // Example: childPos 0 reads key "11", the same key getMakeupName uses for childPos 1.
        int key=childPos+11;
        if("".equals(Preferences.getParam(""+key,"")) || Preferences.getParam(""+key,"")==null){
            flag=true;
        }else{
            flag=false;
        }
        return flag;
    }
}
