// Stand-in for an inventory of the stand-in server.
package servidor;

import java.util.HashMap;

import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Inventario implements PlayerInventory {
	private final InventoryHolder dono;
	private final String nome;
	final ItemStack[] itens;

	Inventario(InventoryHolder dono, int tamanho, String nome) {
		this.dono = dono;
		this.nome = nome;
		itens = new ItemStack[tamanho];
	}

	@Override
	public String getName() {
		return nome;
	}

	@Override
	public InventoryHolder getHolder() {
		return dono;
	}

	@Override
	public ItemStack getItem(int index) {
		return index >= 0 && index < itens.length ? itens[index] : null;
	}

	@Override
	public void setItem(int index, ItemStack item) {
		itens[index] = item;
	}

	/**
	 * Puts each item in the first empty slot and never stacks onto matching items, as Bukkit does.
	 */
	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... novos) {
		HashMap<Integer, ItemStack> sobra = new HashMap<Integer, ItemStack>();
		for (int n = 0; n < novos.length; n++) {
			int livre = 0;
			while (livre < itens.length && itens[livre] != null) {
				livre++;
			}
			if (livre < itens.length) {
				itens[livre] = novos[n];
			} else {
				sobra.put(n, novos[n]);
			}
		}
		return sobra;
	}
}
