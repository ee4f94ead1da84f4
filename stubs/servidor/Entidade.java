// Stand-in for a creature of the stand-in server: it keeps all that the plugin sets on it.
package servidor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Witch;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Entidade implements LivingEntity, EntityEquipment {
	static class Esqueleto extends Entidade implements Skeleton {
	}

	static class EsqueletoWither extends Entidade implements WitherSkeleton {
	}

	static class Bruxa extends Entidade implements Witch {
	}

	World mundo;
	Location local;
	EntityType tipo;
	Player assassino;
	private final List<PotionEffect> efeitos = new ArrayList<PotionEffect>();
	private String nome;
	private boolean nomeVisivel;
	private int fogo;
	private Vector velocidade;
	private ItemStack mao;
	private boolean ia = true, colidivel = true, pegaItens = true;

	@Override
	public World getWorld() {
		return mundo;
	}

	@Override
	public Location getLocation() {
		return local;
	}

	@Override
	public String getCustomName() {
		return nome;
	}

	@Override
	public void setCustomName(String name) {
		nome = name;
	}

	@Override
	public void setCustomNameVisible(boolean flag) {
		nomeVisivel = flag;
	}

	/**
	 * Setters here only record values for toString; fire does not burn and velocity does not move
	 * anything.
	 */
	@Override
	public void setFireTicks(int ticks) {
		fogo = ticks;
	}

	@Override
	public void setVelocity(Vector velocity) {
		velocidade = velocity;
	}

	@Override
	public EntityEquipment getEquipment() {
		return this;
	}

	@Override
	public void setItemInMainHand(ItemStack item) {
		mao = item;
	}

	@Override
	public void setAI(boolean ai) {
		ia = ai;
	}

	@Override
	public void setCollidable(boolean collidable) {
		colidivel = collidable;
	}

	@Override
	public void setCanPickupItems(boolean pickup) {
		pegaItens = pickup;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		// Every effect is appended and true returned, whereas Bukkit 1.12 refuses an effect type
		// already active with false.
		return efeitos.add(effect);
	}

	@Override
	public Player getKiller() {
		return assassino;
	}

	@Override
	public String toString() {
		return tipo + " em " + local + ": nome \"" + nome + "\" visível=" + nomeVisivel + ", mão=" + (mao == null ? null : mao.getType()) + ", IA=" + ia
				+ ", colidível=" + colidivel + ", pega itens=" + pegaItens + ", fogo=" + fogo + ", velocidade=" + velocidade + ", efeitos=" + efeitos;
	}
}
