/*
 * Checks, against a local MariaDB test database, the rows that ProcedureExecuter and
 * JavaApplication2.main leave in the log and loc tables. Each test opens its own connection, with
 * both tables emptied first, and compares the table contents flattened to one string by rows.
 */
package javaapplication2;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProcedureExecuterTest {

    static final String URL = "jdbc:mariadb://localhost/test?user=root";
    Connection connection;

    @Before
    public void setUp() throws SQLException {
        connection = DriverManager.getConnection(URL);
        // Emptying both tables before every test is what lets each assertion match the exact table
        // contents.
        connection.createStatement().execute("DELETE FROM log");
        connection.createStatement().execute("DELETE FROM loc");
    }

    @After
    public void tearDown() throws SQLException {
        connection.close();
    }

    /**
     * Each value is followed by a comma and each row by a semicolon, so rows (a,1) and (b,2) give
     * "a,1,;b,2,;", and an empty result gives "".
     */
    String rows(String query) throws SQLException {
        ResultSet rs = connection.createStatement().executeQuery(query);
        String rows = "";
        while (rs.next()) {
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                rows += rs.getString(i) + ",";
            }
            rows += ";";
        }
        return rows;
    }

    @Test
    public void logWritesOneRow() throws SQLException {
        new ProcedureExecuter(connection, 3).log("x");
        assertEquals("testLog3,ME3,1,3x,;", rows("SELECT * FROM log"));
    }

    @Test
    public void changeStateWritesLocThenLog() throws SQLException {
        new ProcedureExecuter(connection, 4).changeState("u", "t", "s", 2);
        assertEquals("u4,t4,test4,202,302,402,502,602,CANNOT_BE_PINNED,;", rows("SELECT * FROM loc"));
        assertEquals("testLog4,ME4,1,4saveLoc completed for u4 @ 2,;", rows("SELECT * FROM log"));
    }

    @Test
    public void failedSaveLocWritesNoLog() throws SQLException {
        // With a 200-character first argument, neither loc nor log may receive a row.
        new ProcedureExecuter(connection, 4).changeState("u".repeat(200), "t", "s", 2);
        assertEquals("", rows("SELECT * FROM loc") + rows("SELECT * FROM log"));
    }

    @Test
    public void mainRunsStartTestOnEachExecuter() throws SQLException {
        JavaApplication2.main(new String[] {URL, "2", "7"});
        // Arguments "2" and "7" run executers 1 and 2 with test count 7.
        assertEquals("me@71,5,;me@72,5,;", rows("SELECT user, COUNT(*) FROM loc GROUP BY 1 ORDER BY 1"));
        assertEquals("testLog1,10,;testLog2,10,;", rows("SELECT name, COUNT(*) FROM log GROUP BY 1 ORDER BY 1"));
    }
}
