/*
 * Holds a name, an int value and an ItemStack; the fields are assigned only in the constructor and
 * read through getters.
 */
package me.souls.manager;

import org.bukkit.inventory.ItemStack;

public class ItemOBJ {

	private String nome;
	private int valor;
	private ItemStack item;

	public ItemOBJ(String nome, int valor, ItemStack item) {
		this.nome = nome;
		this.valor = valor;
		this.item = item;
	}

	public String getNome() {
		return nome;
	}

	public int getValor() {
		return valor;
	}

	public ItemStack getItem() {
		return item;
	}

}
