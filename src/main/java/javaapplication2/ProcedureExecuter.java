/*
 * Drives stored-procedure calls over one shared JDBC connection, appending the instance id to the
 * bound values. Each of startTest's five rounds runs saveLoc through changeState and then writes
 * two addLog entries. SQL failures are printed and swallowed.
 */
package javaapplication2;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

public class ProcedureExecuter {

    Connection connection = null;
    int id = 0;

    public ProcedureExecuter(Connection connection, int id) {

        this.connection = connection;
        this.id = id;
    }

    public void log(String message) {
        CallableStatement cStmt = null;
        try {
            // Parameters are bound by name, so these names must match addLog's declared
            // parameters.
            cStmt = connection.prepareCall("{call addLog(?,?,?,?)}");
            cStmt.setString("pName", "testLog" + id);
            cStmt.setString("pUser", "ME" + id);
            cStmt.setInt("pSeverity", 1);
            // An int plus a String concatenates, so id 3 and message "ok" store "3ok".
            cStmt.setString("pLogInfo", id + message);
            cStmt.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // A failure while closing is silently ignored.
            try {
                if (cStmt != null) {
                    cStmt.close();
                }
            } catch (SQLException sqle) {
            }
        }
    }

    public void startTest(int count) {
        // count only labels the values; the rounds are fixed at five, with counter running 0 to 4.
        for (int i = 0; i < 5; i++) {
            changeState("me@" + count, "title@" + count, "info@" + count, i);
            log("finished testing log" + count + "@" +  i);
        }
    }

    public void changeState(String user, String title, String something, int counter) {
        CallableStatement cStmt = null;
        try {
            cStmt = connection.prepareCall("{call saveLoc(?,?,?,?,?,?,?,?,?)}");
            cStmt.setString(1, user + id);
            cStmt.setString(2, title + id);
            cStmt.setString(3, "test" + id);
            // With counter 2, slots four to eight bind 202, 302, 402, 502 and 602.
            cStmt.setInt(4, 200 + counter);
            cStmt.setInt(5, 300 + counter);
            cStmt.setInt(6, 400 + counter);
            cStmt.setInt(7, 500 + counter);
            cStmt.setInt(8, 600 + counter);
            cStmt.setString(9, "CANNOT_BE_PINNED");
            cStmt.executeUpdate();

            // Reached only if saveLoc succeeded, since an SQLException jumps to the catch.
            log("saveLoc completed for " + (user + id) + " @ " + counter);
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (cStmt != null) {
                    cStmt.close();
                }
            } catch (SQLException sqle) {
            }
        }
    }
}
