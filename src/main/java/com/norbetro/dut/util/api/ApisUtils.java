/*
 * Maps the current user to the userType code sent by the URL builders.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

public class ApisUtils {
        //用户类型(USER_TYPE为0时返回0，游客返回2，其余返回1)
        public static String isVisitor(){

            // USER_TYPE is checked first, so "0" wins even when STUDENT_TYPE is 游客.
            if(DUTApplication.getUserInfo().getUSER_TYPE().equals("0")){
                return "0";
            }else if("游客".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())){
                return "2";
            }else {
                return "1";
            }
        }
}
