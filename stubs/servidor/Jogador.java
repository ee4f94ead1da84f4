// Stand-in for a player on the stand-in server: what it is sent goes to the console.
package servidor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Jogador extends Entidade implements Player {
	private final Servidor servidor;
	private final String nome;
	private final boolean op;
	final Inventario inventario = new Inventario(null, 36, "Inventário");
	Inventory aberto;

	Jogador(Servidor servidor, String nome, boolean op) {
		this.servidor = servidor;
		this.nome = nome;
		this.op = op;
		mundo = servidor;
		local = new Location(servidor, 0, 64, 0);
	}

	@Override
	public void sendMessage(String message) {
		servidor.imprimir(nome + ": " + message);
	}

	@Override
	public String getName() {
		return nome;
	}

	/**
	 * Grants any permission exactly when joined as op; Bukkit checks each node.
	 */
	@Override
	public boolean hasPermission(String permissao) {
		return op;
	}

	@Override
	public PlayerInventory getInventory() {
		return inventario;
	}

	@Override
	public InventoryView openInventory(final Inventory inventory) {
		aberto = inventory;
		servidor.imprimir(nome + " abriu \"" + inventory.getName() + "\"");
		return new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return inventory;
			}
		};
	}

	@Override
	public void closeInventory() {
		aberto = null;
	}

	/**
	 * Slot 0 always serves as the held slot, unlike Bukkit's selected hotbar slot.
	 */
	@Override
	public ItemStack getItemInHand() {
		return inventario.itens[0] == null ? new ItemStack(Material.AIR) : inventario.itens[0];
	}

	@Override
	public void updateInventory() {
	}
}
