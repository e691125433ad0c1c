/*
 * Assigns Eyelib behavior variants to several mob types when the level's f_46443_ flag is false,
 * and on the client clears a built-in render flag for entities whose doki data is false. Joining
 * zombies, chickens and foxes get a random variant, and llamas get one from their own type plus a
 * trader mark. Every ticking villager-data holder is rebuilt each tick from its profession and
 * biome strings. Both paths write an EntityBehaviorData attachment through two helpers: one adds a
 * variant only to empty data, the other replaces all component groups with a variant and mark
 * pair.
 */
package io.github.tt432.dokimobs;

import io.github.tt432.dokimobs.data.DokiData;
import io.github.tt432.dokimobs.data.EntityDokiData;
import io.github.tt432.eyelib.capability.EntityBehaviorData;
import io.github.tt432.eyelib.capability.EyelibAttachableData;
import io.github.tt432.eyelib.capability.RenderData;
import io.github.tt432.eyelib.common.behavior.component.MarkVariant;
import io.github.tt432.eyelib.common.behavior.component.Variant;
import io.github.tt432.eyelib.common.behavior.component.group.ComponentGroup;
import io.github.tt432.eyelib.util.data_attach.DataAttachmentHelper;
import io.github.tt432.eyelib.util.data_attach.DataAttachmentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.TraderLlama;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class TempVariantSetting {
    @Mod.EventBusSubscriber
    public static final class CommonEvents {
        /**
         * Adds one group keyed "a" holding the variant only when the entity has no component
         * groups yet, so a later call on the same entity keeps the first variant and ignores the
         * new one; setup() then runs before the data is stored back.
         */
        static void variant(Entity entity, Variant variant) {
            EntityBehaviorData data = DataAttachmentHelper.getOrCreate(EyelibAttachableData.ENTITY_BEHAVIOR_DATA.get(), entity);

            List<ComponentGroup> componentGroups = data.getComponentGroups();
            if (componentGroups.isEmpty()) {
                componentGroups.add(new ComponentGroup(Map.of(
                        "a", Map.of("variant", variant)
                )));
            }

            data.setup();
            DataAttachmentHelper.set(EyelibAttachableData.ENTITY_BEHAVIOR_DATA.get(), entity, data);
        }

        /**
         * Builds a fresh list with one group "variants" holding both values and stores a new
         * EntityBehaviorData that keeps only the old behavior, so any earlier groups, including
         * one added by the two-argument form, are dropped on each call.
         */
        static void variant(Entity entity, Variant variant, MarkVariant markVariant) {
            EntityBehaviorData data = DataAttachmentHelper.getOrCreate(EyelibAttachableData.ENTITY_BEHAVIOR_DATA.get(), entity);

            List<ComponentGroup> componentGroups = new ArrayList<>();

            componentGroups.add(new ComponentGroup(Map.of(
                    "variants", Map.of(
                    "variant", variant,
                    "mark_variant", markVariant
            )
            )));

            DataAttachmentHelper.set(EyelibAttachableData.ENTITY_BEHAVIOR_DATA.get(), entity,
                    new EntityBehaviorData(
                            data.getBehavior(),
                            componentGroups
                    ));
        }

        @SubscribeEvent
        public static void onEvent(LivingEvent.LivingTickEvent event) {
            // Since this fires every tick, the three-argument helper replaces the villager's
            // groups each tick from its current profession and biome.
            if (!event.getEntity().m_9236_().f_46443_) {
                if (event.getEntity() instanceof VillagerDataHolder villager) {
                    var entity = ((Entity)villager);

                    var profession = villager.m_7141_().m_35571_().f_35600_();
                    // Profession strings not listed fall to 0, the same as "unskilled"; for
                    // example "librarian" gives Variant 5.
                    var variant = new Variant(switch (profession) {
                        case "armorer" -> 8;
                        case "butcher" -> 11;
                        case "cartographer" -> 6;
                        case "cleric" -> 7;
                        case "farmer" -> 1;
                        case "fisherman" -> 2;
                        case "fletcher" -> 4;
                        case "leatherworker" -> 12;
                        case "librarian" -> 5;
                        case "stonemason" -> 13;
                        case "nitwit" -> 14;
                        case "shepherd" -> 3;
                        case "tool_smith" -> 10;
                        case "unskilled" -> 0;
                        case "weapon_smith" -> 9;
                        default -> 0;
                    });

                    // The biome string is looked up in a built-in registry with the villager
                    // data's type; unlisted values fall to 0 like "plains", for example "taiga"
                    // gives MarkVariant 6.
                    var biome = BuiltInRegistries.f_256934_.m_7981_(villager.m_7141_().m_35560_()).m_135815_();
                    var markVariant = new MarkVariant(switch (biome) {
                        case "plains" -> 0;
                        case "snow" -> 4;
                        case "desert" -> 1;
                        case "savanna" -> 3;
                        case "jungle" -> 2;
                        case "swamp" -> 5;
                        case "taiga" -> 6;
                        default -> 0;
                    });

                    variant(entity, variant, markVariant);
                }
            }
        }

        @SubscribeEvent
        public static void onEvent(EntityJoinLevelEvent event) {
            // The instanceof chain is checked in order and only the first matching branch runs.
            if (!event.getLevel().f_46443_) {
                var entity = event.getEntity();
                if (entity instanceof Zombie z) {
                    // Draws m_188503_(3) from the zombie's own random source; the two-argument
                    // helper keeps an earlier variant if groups already exist.
                    variant(z, new Variant(z.m_217043_().m_188503_(3)));
                } else if (entity instanceof Llama llama) {
                    // TraderLlama is a Llama subtype, so it is told apart inside this branch: mark
                    // 1 for a trader, 0 otherwise, with the variant taken from the llama's own
                    // type value.
                    variant(
                            llama,
                            new Variant(llama.m_28554_().m_262452_()),
                            new MarkVariant(llama instanceof TraderLlama ? 1 : 0)
                    );
                } else if (entity instanceof Fox fox) {
                    if (fox.m_28554_() == Fox.Type.SNOW) {
                        // 雪狐权重
                        int[] weights = {5, 1, 1, 1}; // 权重分别对应 0, 1, 2, 3

                        // Total weight 8: draws 0 to 4 give index 0, mapped to variant 1, while
                        // draws 5, 6 and 7 give indices 1, 2 and 3, mapped to 9, 10 and 11.
                        int result = weightedRandom(fox.m_217043_(), weights);
                        variant(
                                fox,
                                new Variant(switch (result) {
                                    case 0 -> 1;
                                    case 1 -> 9;
                                    case 2 -> 10;
                                    case 3 -> 11;
                                    // Reached only when weightedRandom returns -1.
                                    default -> -1;
                                })
                        );
                    } else {
                        // 正常狐狸权重
                        int[] weights = {5, 1, 1, 1, 1, 1, 1, 1}; // 权重分别对应 0, 1, 2, 3, 4, 5, 6, 7

                        // Total weight 12: draws 0 to 4 give index 0 (variant 0) and draws 5 to 11
                        // one index each; the switch sends index 1 to variant 6 and index 6 to
                        // variant 8, leaving the other indices equal to their variant.
                        int result = weightedRandom(fox.m_217043_(), weights);
                        variant(
                                fox,
                                new Variant(switch (result) {
                                    case 7 -> 7;
                                    case 6 -> 8;
                                    case 5 -> 5;
                                    case 4 -> 4;
                                    case 3 -> 3;
                                    case 2 -> 2;
                                    case 1 -> 6;
                                    case 0 -> 0;
                                    default -> -1;
                                })
                        );
                    }
                } else if (entity instanceof Chicken chicken) {
                    // Same three-way draw as zombies, through the two-argument helper.
                    variant(chicken, new Variant(chicken.m_217043_().m_188503_(3)));
                } else if (entity instanceof Villager) {
                }
            }
        }

        /**
         * Sums the weights, draws randomValue with m_188503_(totalWeight), then walks running sums
         * and returns the first index whose sum exceeds the draw. For {5,1,1,1} and a draw of 6
         * the sums are 5, 6, 7, so 6 < 7 returns index 2. It returns -1 only when the draw is not
         * below the full total.
         */
        private static int weightedRandom(RandomSource source, int[] weights) {
            // 计算总权重
            int totalWeight = 0;
            for (int weight : weights) {
                totalWeight += weight;
            }

            // 生成随机数
            int randomValue = source.m_188503_(totalWeight);

            // 根据权重选择返回值
            int cumulativeWeight = 0;
            for (int i = 0; i < weights.length; i++) {
                cumulativeWeight += weights[i];
                if (randomValue < cumulativeWeight) {
                    return i;
                }
            }

            return -1; // 不应该到达这里
        }
    }

    @Mod.EventBusSubscriber(Dist.CLIENT)
    public static final class ClientEvents {
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onEvent(RenderLivingEvent.Pre event) {
            // Runs at HIGHEST priority before each living render; getOrCreate makes the DOKI
            // attachment if it is absent, and a false doki() turns the built-in render system off,
            // while a true one leaves the flag as it is, so this handler never turns it back on.
            if (!DataAttachmentHelper.getOrCreate(DokiData.DOKI.get(), event.getEntity()).doki()) {
                RenderData.getComponent(event.getEntity()).setUseBuiltInRenderSystem(false);
            }
        }
    }
}
