/*
 * Checks how SlimeGeoRenderer and its GeoModel pick geometry, texture and animations from each
 * slime's state. host.render returns a map from animation controller name to the animation it
 * plays, here always read from "main". The first test walks every kind through the model's three
 * resource lookups; the second drives one pink slime through walking, airborne and eating states
 * and contrasts it with a phosphor slime.
 */
package sr.rancher.slimerancherrecrafted.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import host.Host;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.model.GeoModel;

import sr.rancher.slimerancherrecrafted.Game;
import sr.rancher.slimerancherrecrafted.ModEntities;
import sr.rancher.slimerancherrecrafted.client.renderer.SlimeGeoRenderer;

class SlimeRenderTest {
    private final Host host = Game.host();

    @Test
    @SuppressWarnings("unchecked")
    void eachSlimeRendersWithItsOwnModelMoodTextureAndAnimation() {
        for (String kind : Game.KINDS) {
            EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(Game.id(kind + "_slime"));
            AbstractSlimeEntity slime = (AbstractSlimeEntity) Game.spawn(host.level, type, 0.5, 64.0, 3.5);
            // Grounded and given no movement, every kind is expected to play idle.
            slime.setOnGround(true);
            SlimeGeoRenderer<AbstractSlimeEntity> renderer = (SlimeGeoRenderer<AbstractSlimeEntity>) host.client.renderers.get(type);
            assertEquals(0.45F, renderer.shadowRadius());
            assertEquals(Map.of("main", "idle"), host.render(slime));
            GeoModel<AbstractSlimeEntity> model = renderer.getGeoModel();
            // Hunter and lucky reuse the tabby geometry; gold, honey and rad keep their own
            // geometry but reuse pink's animation file. For "hunter" both names are tabby; for
            // "gold" the shape is gold and the animation pink.
            String shape = kind.equals("hunter") || kind.equals("lucky") ? "tabby" : kind;
            String animation = kind.equals("gold") || kind.equals("honey") || kind.equals("rad") ? "pink" : shape;
            assertEquals(Game.id("geo/entity/" + shape + "_slime.geo.json"), model.getModelResource(slime));
            assertEquals(Game.id("textures/entity/" + kind + "_slime.png"), model.getTextureResource(slime));
            assertEquals(Game.id("animations/entity/" + animation + "_slime.animation.json"), model.getAnimationResource(slime));
            // Satiety 2 switches the texture to the _happy variant, so the model must read the
            // slime's state on every call rather than once.
            slime.setSatiety(2);
            assertEquals(Game.id("textures/entity/" + kind + "_slime_happy.png"), model.getTextureResource(slime));
        }
    }

    @Test
    void walkingFlyingAndTriggeredAnimationsFollowTheSlimesState() {
        PinkSlimeEntity pink = Game.spawn(host.level, ModEntities.PINK_SLIME.get(), 0.5, 64.0, 3.5);
        // Ticks the slime alone for at most 500 ticks until isWalkingStyle turns true; walk is
        // only checked after that.
        for (int tick = 0; tick < 500 && !pink.isWalkingStyle(); tick++) {
            pink.tick();
        }
        pink.setOnGround(true);
        pink.m_20334_(0.1, 0.0, 0.0);
        assertEquals("walk", host.render(pink).get("main"));
        pink.setOnGround(false);
        // The same moving slime off the ground shows idle, so walk needs the ground.
        assertEquals("idle", host.render(pink).get("main"));
        PhosphorSlimeEntity phosphor = Game.spawn(host.level, ModEntities.PHOSPHOR_SLIME.get(), 3.5, 66.0, 3.5);
        // A phosphor slime plays fly straight after spawning, with no ticks.
        assertEquals("fly", host.render(phosphor).get("main"));

        pink.setOnGround(true);
        pink.setSatiety(0);
        // Feeding at satiety 0 triggers eat, which must hold for 19 ticks even while the slime is
        // moving and so would otherwise walk.
        host.hold(new ItemStack(Items.f_42619_));
        host.useOn(pink);
        for (int tick = 0; tick < 19; tick++) {
            pink.tick();
            pink.m_20334_(0.1, 0.0, 0.0);
            assertEquals("eat", host.render(pink).get("main"));
        }
        pink.tick();
        // By the 20th tick eat has ended.
        assertNotEquals("eat", host.render(pink).get("main"));
    }
}
