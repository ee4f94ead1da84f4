/*
 * Holds the MySQL connection settings and one shared JDBC connection. conectar opens the
 * connection only when none is open. criarTabela runs a CREATE TABLE IF NOT EXISTS on that
 * connection. Both log SQL failures as warnings instead of throwing, so callers must check
 * getConnection themselves.
 */
package me.souls.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

import me.souls.Souls;

public class MySQL {
	private Connection connection;
    private String host;
    private String user;
    private String db;
    private String senha;
    private int porta;

    public MySQL(String host, String user, String db, String senha, int porta) {
        this.host = host;
        this.user = user;
        this.db = db;
        this.senha = senha;
        this.porta = porta;
    }

    public Connection getConnection() {
        return this.connection;
    }

    public void conectar() {
        try {
            // A quick check without locking; the check is repeated inside the lock so two threads
            // can't both open a connection.
            if (this.connection != null && !this.connection.isClosed() ) {
                return;
            }
            // Locks on the plugin instance, so any other code synchronizing on it waits here too.
            synchronized (Souls.getInstance()) {
                if (this.connection != null && !this.connection.isClosed()) {
                    return;
                }
                // Loads the JDBC driver class explicitly; if it is absent the
                // ClassNotFoundException is logged below.
                Class.forName("com.mysql.jdbc.Driver");
                this.connection = DriverManager.getConnection("jdbc:mysql://" + this.host + ":" + this.porta + "/" + this.db, this.user, this.senha);
            }
        } catch (ClassNotFoundException | SQLException e) {
        	// Nothing is rethrown, so after a failure the connection field keeps its earlier
        	// value, possibly null.
        	Souls.getInstance().getLogger().log(Level.WARNING, "OCORREU UM ERRO AO SE CONECTAR NO MYSQL");
        	Souls.getInstance().getLogger().log(Level.WARNING, "OCORREU UM ERRO AO SE CONECTAR NO MYSQL");
        	Souls.getInstance().getLogger().log(Level.WARNING, "Causa: " + e.getCause());
        	Souls.getInstance().getLogger().log(Level.WARNING, "Mensagem: " + e.getLocalizedMessage());
        }
    }

	public void criarTabela(String tabela, String colunas) {
		try {
			// Does nothing unless conectar has already left an open connection.
			if (getConnection() == null || getConnection().isClosed()) {
				return;
			}
			Statement stm = this.getConnection().createStatement();
			// For tabela Souls and colunas "nick varchar(36), souls int", this runs CREATE TABLE
			// IF NOT EXISTS Souls (nick varchar(36), souls int);.
			stm.executeUpdate("CREATE TABLE IF NOT EXISTS " + tabela + " (" + colunas + ");");
		} catch (SQLException e) {
			Souls.getInstance().getLogger().log(Level.WARNING, "OCORREU UM ERRO AO SE CONECTAR NO MYSQL");
        	Souls.getInstance().getLogger().log(Level.WARNING, "Causa: " + e.getCause());
        	Souls.getInstance().getLogger().log(Level.WARNING, "Mensagem: " + e.getLocalizedMessage());
		}
	}
}
