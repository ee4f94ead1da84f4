/*
 * Handles /souls for players only. With no arguments it prints help; otherwise it picks a branch
 * by argument count and first word to reload the config, list admin usage, open the shop, spawn an
 * NPC, create or delete shop items, or add or remove a player's souls. Every branch except help
 * and the shop checks souls.admin first, and each result is reported to the sender in chat.
 */
package me.souls.commands;

import me.souls.Souls;
import me.souls.inventory.Shop;
import me.souls.manager.ItemOBJ;
import me.souls.manager.PlayerOBJ;
import me.souls.manager.SoulsManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Soul_Command implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		// Returning false for consoles makes Bukkit print the command's usage text.
		if (!(s instanceof Player)) {
			return false;
		}
		Player p = (Player) s;
		if (c.getName().equalsIgnoreCase("souls")) {
			if (args.length == 0) {
				p.sendMessage("");
				p.sendMessage("§bSouls §7»");
				p.sendMessage("");
				p.sendMessage("§e/souls mercado/shop/loja §8- §7Abre o mercado direto.");
				p.sendMessage("§e/souls admin §8- §7Uso destinado a administração.");
				p.sendMessage("");
				return true;
			}
			if (args.length == 1) {
				// Without permission this sends the denial and falls through; no later check
				// matches reload, so the method ends at the final return false.
				if (args[0].equalsIgnoreCase("reload")) {
					if (p.hasPermission("souls.admin")) {
						Souls.getInstance().reloadConfig();
						p.sendMessage("§bSouls §7» §eConfiguração recarregada com sucesso!");
						return true;
					} else {
						p.sendMessage("§bSouls §7» §eVocê não tem permissão para utilizar esse comando!");
					}
				}
				if (args[0].equalsIgnoreCase("admin")) {
					if (p.hasPermission("souls.admin")) {

						p.sendMessage("");
						p.sendMessage("§bSouls Admin §7»");
						p.sendMessage("");
						p.sendMessage("§e/souls npc §bSKELETON§8/§bWITCH§8/§bWITHER_SKELETON");
						p.sendMessage("§e/souls criar <nome> <valor>");
						p.sendMessage("§e/souls deletar <nome>");
						p.sendMessage("§e/souls admin add <nome> <valor>");
						p.sendMessage("§e/souls admin remove <nome> <valor>");
						p.sendMessage("");

						return true;
					} else {
						p.sendMessage("§bSouls §7» §eVocê não tem permissão para utilizar esse comando!");
					}
				}
				if (args[0].equalsIgnoreCase("mercado") || args[0].equalsIgnoreCase("shop") || args[0].equalsIgnoreCase("loja")) {
					// Builds a fresh shop GUI for this player each time: createGui, then
					// createItens, then unwraps the Bukkit inventory.
					p.openInventory(new Shop().createGui().createItens(p).getInventory().getInventory());
					return true;
				}
			}
			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("npc")) {
					if (!p.hasPermission("souls.admin")) {
						p.sendMessage("§bSouls §7» §eVocê não tem permissão para utilizar esse comando!");
						return true;
					}
					String entidade = args[1];
					// The match is case-sensitive, so "skeleton" is rejected even though the
					// subcommand word itself is not case-sensitive.
					if (!entidade.equals("SKELETON") && !entidade.equals("WITHER_SKELETON") && !entidade.equals("WITCH")) {
						p.sendMessage("§bSouls §7» §eNPCS DISPONÍVEIS: SKELETON, WITHER_SKELETON, WITCH");
						return true;
					} else {
						p.sendMessage("§bSouls §7» §eNPC criado com sucesso!");
						new SoulsManager().createNPC(p, entidade);
						return true;
					}
				}
				if (args[0].equalsIgnoreCase("deletar")) {
					if (!p.hasPermission("souls.admin")) {
						p.sendMessage("§bSouls §7» §eVocê não tem permissão para utilizar esse comando!");
						return true;
					}
					String nome = args[1];
					// Checking exists first keeps get from being called with an unknown name.
					if (!Souls.getItemManager().exists(nome)) {
						p.sendMessage("§bSouls §7» §eNão existe um item chamado " + nome);
						return true;
					}
					Souls.getItemManager().removeItem(Souls.getItemManager().get(nome));
					p.sendMessage("§bSouls §7» §eVocê deletou o item " + nome + " com sucesso!");
					return true;
				}
			}
			if (args.length == 3) {

				if (args[0].equalsIgnoreCase("criar")) {
					if (!p.hasPermission("souls.admin")) {
						p.sendMessage("§bSouls §7» §eVocê não tem permissão para utilizar esse comando!");
						return true;
					}
					String nome = args[1];
					// The value is parsed before the duplicate check, so a bad number is reported
					// even for a name that is already taken.
					int valor = 0;
					try {
						valor = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						p.sendMessage("§bSouls §7» §eDigite apenas números, você precisa estabelecer o valor do item.");
						return true;
					}
					if (Souls.getItemManager().exists(nome)) {
						p.sendMessage("§bSouls §7» §eJá existe um item chamado " + nome);
						return true;
					}

					// The item is registered under its name first, then fetched back by that name
					// and persisted; the stack is whatever the sender holds in hand.
					Souls.getItemManager().createItem(new ItemOBJ(nome, valor, p.getItemInHand()));
					Souls.getItemManager().saveItem(Souls.getItemManager().get(nome));
					p.sendMessage("§bSouls §7» §eVocê criou um item chamado " + nome + " com sucesso!");
					return true;

				}

			}
			if (args.length == 4) {
				if (args[0].equalsIgnoreCase("admin")) {
					if (!p.hasPermission("souls.admin")) {
						p.sendMessage("§bSouls §7» §eVocê não tem permissão para utilizar esse comando!");
						return true;
					}
					// Layout is admin <add|remove> <player> <amount>; the player lookup happens
					// before the action word is checked, so an unknown action falls through to
					// return false.
					String alvo = args[2];
					int valor = 0;
					if (!Souls.getPlayerManager().exists(alvo)) {
						p.sendMessage("§bSouls §7» §eO player " + alvo + " não existe!");
						return true;
					}
					PlayerOBJ po = Souls.getPlayerManager().get(alvo);

					if (args[1].equalsIgnoreCase("add")) {

						try {
							valor = Integer.parseInt(args[3]);
						} catch (NumberFormatException e) {
							p.sendMessage("§bSouls §7» §eDigite apenas números, você precisa estabelecer o valor que irá aumentar de almas do player.");
							return true;
						}

						// parseInt accepts a leading minus, so a negative amount lowers the total;
						// for example, 10 souls plus -3 gives 7.
						po.setSouls(po.getSouls() + valor);

						p.sendMessage("§bSouls §7» §eVocê incrementou " + valor + " de almas para o player " + po.getPlayer());
						return true;

					}
					if (args[1].equalsIgnoreCase("remove")) {

						try {
							valor = Integer.parseInt(args[3]);
						} catch (NumberFormatException e) {
							p.sendMessage("§bSouls §7» §eDigite apenas números, você precisa estabelecer o valor que irá diminuir de almas do player");
							return true;
						}

						// An amount larger than the balance is refused; with 10 souls, removing 15
						// fails and removing 10 leaves 0.
						if (valor > po.getSouls()) {
							p.sendMessage("§bSouls §7» §eO player " + po.getPlayer() + " não tem almas suficientes para serem removidas");
							return true;
						} else {
							po.setSouls(po.getSouls() - valor);
						}

						p.sendMessage("§bSouls §7» §eVocê removeu " + valor + " de almas do player " + po.getPlayer());
						return true;

					}
				}
			}
		}
		// Reached for unmatched argument counts or words, letting Bukkit show the usage text.
		return false;
	}

}
