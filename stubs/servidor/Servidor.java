// Stand-in for the Spigot 1.12.2 server: loads the plugin as Spigot does and plays its events from the console.
package servidor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Servidor implements Server, PluginManager, BukkitScheduler, World, ConsoleCommandSender {
	private final File pasta;
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();
	private final ScheduledExecutorService agenda = Executors.newSingleThreadScheduledExecutor();
	private final Map<String, Jogador> jogadores = new HashMap<String, Jogador>();
	private final StringBuilder saida = new StringBuilder();
	private JavaPlugin plugin;
	private Entidade ultima;
	private int tarefas;

	public Servidor(File pasta) {
		this.pasta = pasta;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Servidor servidor = new Servidor(new File("."));
		servidor.carregar();
		BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String linha; (linha = entrada.readLine()) != null && !linha.trim().equals("stop");) {
			System.out.print(servidor.executar(linha));
		}
		servidor.parar();
		System.exit(0);
	}

	public void carregar() throws Exception {
		FileConfiguration descricao = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		plugin = (JavaPlugin) Class.forName(descricao.getString("main")).newInstance();
		plugin.init(new File(pasta, "plugins/" + descricao.getString("name")), descricao);
		plugin.onEnable();
	}

	/**
	 * Only stops the task thread; the plugin's onDisable is never called, unlike a Spigot
	 * shutdown.
	 */
	public void parar() throws InterruptedException {
		agenda.shutdownNow();
		agenda.awaitTermination(10, TimeUnit.SECONDS);
	}

	public String executar(String linha) {
		saida.setLength(0);
		String[] a = linha.trim().split(" +");
		try {
			if (a[0].equals("join")) {
				Jogador j = new Jogador(this, a[1], a.length > 2 && a[2].equals("op"));
				jogadores.put(a[1], j);
				evento(new PlayerJoinEvent(j));
			} else if (a[0].equals("npc") && a.length == 1) {
				imprimir(String.valueOf(ultima));
			} else if (a[0].equals("npc") && a[1].equals("hit")) {
				evento(new EntityDamageByEntityEvent(ultima, jogador(a[2]), DamageCause.ENTITY_ATTACK));
			} else if (a[0].equals("npc") && a[1].equals("burn")) {
				evento(new EntityDamageEvent(ultima, DamageCause.FIRE_TICK));
			} else if (a[1].startsWith("/")) {
				PluginCommand comando = plugin == null ? null : plugin.getCommand(a[1].substring(1));
				if (comando == null) {
					imprimir("comando desconhecido: " + a[1]);
				} else {
					comando.getExecutor().onCommand(jogador(a[0]), comando, a[1].substring(1), Arrays.copyOfRange(a, 2, a.length));
				}
			} else if (a[1].equals("hold")) {
				ItemStack item = new ItemStack(Material.valueOf(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1, (short) 0);
				if (a.length > 4) {
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(String.join(" ", Arrays.copyOfRange(a, 4, a.length)).replace("&", "§"));
					item.setItemMeta(meta);
				}
				jogador(a[0]).inventario.itens[0] = item;
			} else if (a[1].equals("enchant")) {
				jogador(a[0]).getItemInHand().addUnsafeEnchantment(Enchantment.getByName(a[2]), Integer.parseInt(a[3]));
			} else if (a[1].equals("rightclick")) {
				evento(new PlayerInteractAtEntityEvent(jogador(a[0]), ultima, EquipmentSlot.HAND));
			} else if (a[1].equals("click")) {
				Jogador j = jogador(a[0]);
				if (j.aberto == null) {
					imprimir(a[0] + " não tem inventário aberto");
				} else {
					evento(new InventoryClickEvent(j, j.aberto, Integer.parseInt(a[2])));
				}
			} else if (a[1].equals("look")) {
				Jogador j = jogador(a[0]);
				if (j.aberto != null) {
					imprimir("aberto: \"" + j.aberto.getName() + "\"");
					listar(j.aberto);
				}
				imprimir("itens de " + a[0] + ":");
				listar(j.inventario);
			} else if (a[1].equals("kill")) {
				Jogador vitima = jogador(a[2]);
				vitima.assassino = jogador(a[0]);
				evento(new PlayerDeathEvent(vitima));
			} else if (a[1].equals("hit")) {
				evento(new EntityDamageByEntityEvent(jogador(a[0]), ultima, DamageCause.ENTITY_ATTACK));
			} else {
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException e) {
			imprimir("não entendi \"" + linha + "\": " + e);
			e.printStackTrace();
		}
		return saida.toString();
	}

	private Jogador jogador(String nome) {
		if (!jogadores.containsKey(nome)) throw new IllegalArgumentException("jogador desconhecido: " + nome);
		return jogadores.get(nome);
	}

	private void evento(Event event) {
		callEvent(event);
		if (event instanceof Cancellable && ((Cancellable) event).isCancelled()) imprimir("evento cancelado");
	}

	private void listar(Inventory inventario) {
		ItemStack[] itens = ((Inventario) inventario).itens;
		for (int i = 0; i < itens.length; i++) {
			if (itens[i] != null) {
				imprimir("  " + i + ": " + itens[i].getType() + ":" + itens[i].getDurability() + " x" + itens[i].getAmount() + itens[i].getItemMeta());
			}
		}
	}

	void imprimir(String texto) {
		saida.append(texto).append('\n');
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	/**
	 * No size check, whereas Spigot rejects a chest size that is not a multiple of 9.
	 */
	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventario(owner, size, title);
	}

	/**
	 * Handlers keep registration order with no priorities, and only public methods are found,
	 * whereas Spigot also finds non-public declared ones and sorts them by priority.
	 */
	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1) {
				handlers.put(m, listener);
			}
		}
	}

	@Override
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> h : handlers.entrySet()) {
			if (h.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					// A handler's exception stops the loop and reaches executar, which prints it,
					// whereas Spigot logs it and goes on to the next handler.
					h.getKey().invoke(h.getValue(), event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	@Override
	public void disablePlugin(Plugin plugin) {
		this.plugin = null;
		sendMessage("plugin desativado");
	}

	@Override
	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		agenda.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
		return ++tarefas;
	}

	@Override
	public Entity spawnEntity(Location location, EntityType type) {
		// Any type other than WITCH or SKELETON yields a wither skeleton, whereas Spigot spawns
		// the requested type.
		ultima = type == EntityType.WITCH ? new Entidade.Bruxa() : type == EntityType.SKELETON ? new Entidade.Esqueleto() : new Entidade.EsqueletoWither();
		ultima.mundo = this;
		ultima.local = location;
		ultima.tipo = type;
		return ultima;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[Servidor] " + message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
