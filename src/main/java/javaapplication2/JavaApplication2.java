package javaapplication2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Arguments: the JDBC URL, the number of executers and the test count. Runs startTest on executers
 * 1 to that number, all on one connection.
 */
public class JavaApplication2 {

    public static void main(String[] args) throws SQLException {
        Connection connection = DriverManager.getConnection(args[0]);
        for (int id = 1; id <= Integer.parseInt(args[1]); id++) {
            // Executers run one after another on the shared connection, so each test finishes
            // before the next id starts.
            new ProcedureExecuter(connection, id).startTest(Integer.parseInt(args[2]));
        }
        connection.close();
    }
}
