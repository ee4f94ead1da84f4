/*
 * Ties the static MySQL helper to the plugin's player cache. loadMysql reads credentials from
 * Options.MySQL, creates the Souls table and disconnects. load copies every row into the player
 * manager. async periodically replaces the table with the cached list. Each step opens the shared
 * connection and closes it again when done.
 */
package me.souls.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.souls.Souls;
import me.souls.manager.PlayerOBJ;

import org.bukkit.Bukkit;

public class MySQLManager {
    /**
     * Set only by loadMysql, so load, desconectar and async need loadMysql to have run first.
     */
    public static MySQL my;

	public static void loadMysql() {
		Souls.getInstance().getServer().getConsoleSender().sendMessage("§f[Souls] §aMYSQL iniciado!");
		String host = Souls.getInstance().getConfig().getString("Options.MySQL.host");
		String user = Souls.getInstance().getConfig().getString("Options.MySQL.user");
		String password = Souls.getInstance().getConfig().getString("Options.MySQL.password");
		String database = Souls.getInstance().getConfig().getString("Options.MySQL.database");
		int port = Souls.getInstance().getConfig().getInt("Options.MySQL.port");
		my = new MySQL(host, user, database, password, port);
		my.conectar();
		my.criarTabela("Souls", "nick varchar(36), souls int");
		// The connection is closed right away; later calls reopen it through conectar.
		desconectar();
	}

	public static void load() throws SQLException {
		my.conectar();
		Connection c = my.getConnection();
		// conectar swallows errors, so a null connection here is the only sign of failure and is
		// turned into an exception for the caller.
		if (c == null) throw new SQLException("Sem conexão com o MYSQL");
		PreparedStatement ps = c.prepareStatement("SELECT * FROM Souls");
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			// Each row becomes one PlayerOBJ. Duplicate nicks are all passed to create, and
			// whatever create does with them applies.
			Souls.getPlayerManager().create(new PlayerOBJ(rs.getString("nick"), rs.getInt("souls")));
		}
		rs.close();
		ps.close();
		desconectar();
	}

	 public static void desconectar(){
	        try {
	            if (my.getConnection() != null) my.getConnection().close();
	        } catch (SQLException e) {
	            e.printStackTrace();
	        }
	    }

	// Periodically rewrites the whole Souls table from the cached player list
	public static void async() {
		// Starts immediately and repeats every 20 × Options.Salvar ticks; for example, Salvar 300
		// gives 6000 ticks, five minutes at 20 ticks per second.
		Bukkit.getScheduler().scheduleAsyncRepeatingTask(Souls.getInstance(), new Runnable() {
			public void run() {
				try {
					// With an empty cache the table is left untouched rather than cleared.
					if(Souls.getPlayerManager().getLista().isEmpty()) {
						return;
					}
					my.conectar();
					Connection c = my.getConnection();
					// The DELETE and all INSERTs are grouped into one transaction, so readers see
					// either the old rows or the full new set once commit runs.
					c.setAutoCommit(false);
					PreparedStatement p = c.prepareStatement("DELETE FROM Souls");
					p.execute();
					p.close();
					for (PlayerOBJ s : Souls.getPlayerManager().getLista()) {
						String player = s.getPlayer();
						int valor = s.getSouls();
						PreparedStatement ps = c
								.prepareStatement("INSERT INTO Souls (nick, souls) VALUES (?, ?)");
						ps.setString(1, player);
						ps.setInt(2, valor);
						ps.execute();
					}
					c.commit();
					Bukkit.getConsoleSender().sendMessage("§a[Souls] §fDados salvos no MYSQL");
					desconectar();
				} catch (Exception e) {
					// Any failure, including a null connection, ends here; the connection is still
					// closed afterward.
					Bukkit.getConsoleSender().sendMessage(
							"§c[Souls] §fErro ao salvar os dados no MYSQL, contate Fulano, o criador do plugin!");
					desconectar();
				}
			}
		}, 0, (20 * Souls.getConfigUtil().getInt("Options", "Salvar")));
	}

}
