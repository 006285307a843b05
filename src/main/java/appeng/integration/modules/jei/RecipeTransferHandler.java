/*
 * Connects JEI recipe transfer to ME terminal containers. When JEI only asks whether a transfer is
 * possible, highlight checks each input against the terminal's item list, the player's main
 * inventory and the container's crafting inventory, and returns an error that tints missing or
 * craftable-only slots. When JEI performs the transfer, transferRecipe packs every input slot's
 * alternatives and up to three outputs into an NBT compound and sends it to the server. highlight
 * hands variant searches to fuzzySearch, and the two share a HighlightState and a running list of
 * claimed items. createCraftButton separately offers a button that asks the server to auto-craft a
 * recipe output the terminal already lists as craftable.
 */
package appeng.integration.modules.jei;

import appeng.api.AEApi;
import appeng.api.config.FuzzyMode;
import appeng.api.storage.channels.IItemStorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.client.gui.implementations.GuiMEMonitorable;
import appeng.container.ContainerNull;
import appeng.container.implementations.ContainerMEMonitorable;
import appeng.core.AELog;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketInventoryAction;
import appeng.core.sync.packets.PacketJEIRecipe;
import appeng.fluids.items.FakeFluids;
import appeng.helpers.IContainerCraftingPacket;
import appeng.helpers.InventoryAction;
import appeng.util.PatternLookupUtil;
import appeng.util.Platform;
import appeng.util.item.AEItemStack;

import com.google.common.collect.Sets;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiIngredient;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;
import mezz.jei.gui.elements.GuiIconButtonSmall;
import mezz.jei.util.Translator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagByte;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

/**
 * Transfers JEI recipes into ME terminals and highlights ingredients that are missing or only craftable.
 */
class RecipeTransferHandler<T extends ContainerMEMonitorable> implements IRecipeTransferHandler<T> {

    /**
     * NBT key that marks a stack as excluded: tagged ingredients are left out of the packet, and
     * highlight adds the key back onto the candidate stacks it shows for a tagged slot.
     */
    private static final String NBT_DO_NOT_TRANSFER_TAG = "borealis:do_not_transfer";

    /**
     * Container type this handler is registered for, returned unchanged by getContainerClass.
     */
    private final Class<T> containerClass;
    private final IRecipeTransferHandlerHelper transferHelper;

    /**
     * Icon drawn on the extra craft button that createCraftButton builds.
     */
    private final IDrawableStatic drawableHammer;

    /**
     * Category uids for which no transfer is offered: transferRecipe answers them with an internal
     * error and createCraftButton returns no button.
     */
    private static final Set<String> BLACKLISTED_CATEGORIES = Sets.newHashSet(
            "minecraft.anvil",
            "jei.information",
            "botania_reliquary.gaia_loot",
            "botania_reliquary.dice_of_immortality",
            "botania_reliquary.dice_of_eternity",
            "borealis.boxDrop",
            "jeresources.mob",
            "jeresources.dungeon",
            "jeresources.worldgen",
            "jeresources.plant",
            "jeresources.enchantment",
            "jeresources.villager",
            "if_manual_category",
            "ftbquests.quests",
            "ftbquests.lootcrates",
            "borealisexpansion:collector",
            "borealisexpansion:npc_drop",
            "borealisexpansion:npc_trade",
            "THAUMCRAFT_ASPECT_COMPOUND",
            "THAUMCRAFT_ASPECT_FROM_ITEMSTACK",
            "oneblock:jei_category_oneblock_blocks",
            "oneblock:jei_category_oneblock_chests",
            "oneblock:jei_category_oneblock_entities",
            "oneblock:jei_category_oneblock_level_chests",
            "oneblock:jei_category_oneblock_tiered_0",
            "oneblock:jei_category_oneblock_tiered_1",
            "oneblock:jei_category_oneblock_tiered_2",
            "oneblock:jei_category_oneblock_tiered_3",
            "oneblock:jei_category_oneblock_tiered_4");

    RecipeTransferHandler(Class<T> containerClass, IRecipeTransferHandlerHelper transferHelper,
            IDrawableStatic drawableHammer) {
        this.containerClass = containerClass;
        this.transferHelper = transferHelper;
        this.drawableHammer = drawableHammer;
    }

    @Override
    public Class<T> getContainerClass() {
        return this.containerClass;
    }

    /**
     * Translucent overlays (alpha 0.4) drawn over input slots by the error's showError: red for
     * missing ingredients, blue for ones that are only craftable.
     */
    private static final Color missingColor = new Color(1.0f, 0.0f, 0.0f, 0.4f);
    private static final Color craftableColor = new Color(0.0f, 0.0f, 1.0f, 0.4f);

    /**
     * Called by JEI twice per use: with doTransfer false to validate and highlight, and with
     * doTransfer true to actually send the recipe. Returning null means the transfer is allowed or
     * has been sent, and any error object blocks or decorates the JEI button.
     */
    @Override
    @Nullable
    public IRecipeTransferError transferRecipe(T container, IRecipeLayout recipeLayout, EntityPlayer player,
            boolean maxTransfer, boolean doTransfer) {
        final Map<Integer, ? extends IGuiIngredient<ItemStack>> ingredients = recipeLayout.getItemStacks()
                .getGuiIngredients();
        final Map<Integer, ? extends IGuiIngredient<FluidStack>> fluidIngredients = recipeLayout.getFluidStacks()
                .getGuiIngredients();
        // Only containers that can receive the crafting packet are supported, and the listed
        // categories plus one more explicit uid always get an internal error.
        if (!(container instanceof IContainerCraftingPacket)
                || BLACKLISTED_CATEGORIES.contains(recipeLayout.getRecipeCategory().getUid())
                || "appliedenergistics2.grand_assembler".equals(recipeLayout.getRecipeCategory().getUid())) {
            return this.transferHelper.createInternalError();
        }

        // Fixed per container, but can be overridden below when the hotkey is held, so the packet
        // then asks for crafting instead.
        boolean useRealItems = ((IContainerCraftingPacket) container).useRealItems();
        final boolean isCrafting = recipeLayout.getRecipeCategory().getUid().equals("minecraft.crafting");

        // Validation pass only: nothing is sent, and the highlight result decides whether JEI
        // enables the transfer.
        if (!doTransfer) {
            return this.highlight(recipeLayout, container, player, useRealItems, isCrafting, ingredients);
        }

        final NBTTagCompound recipe = new NBTTagCompound();

        // The server gets "crafting" only for the vanilla crafting category and "machine" for
        // every other category.
        recipe.func_74778_a("mode", isCrafting ? "crafting" : "machine");

        if (GuiScreen.func_146271_m()) {
            recipe.func_74757_a("craft", true);
            useRealItems = false; // the hotkey requests crafting instead of using real items
        }

        // Inputs are written as "#0", "#1", … and outputs as ">0", ">1", …. Both counters advance
        // only for slots actually written, so skip-tagged slots leave no gap in the numbering.
        int slotIndex = 0;
        int outSlotIndex = 0;
        for (final Map.Entry<Integer, ? extends IGuiIngredient<ItemStack>> ingredientEntry : ingredients.entrySet()) {
            final IGuiIngredient<ItemStack> ingredient = ingredientEntry.getValue();
            // If any alternative of a slot carries the do-not-transfer key, the whole slot is
            // dropped from the packet.
            boolean hasSkipTag = false;
            for (final ItemStack stack : ingredient.getAllIngredients()) {
                if (doNotTransfer(stack)) {
                    hasSkipTag = true;
                    break;
                }
            }

            if (!hasSkipTag) {
                if (!ingredient.isInput()) {
                    // Outputs are only requested when not using real items, and at most three are
                    // written (">0" to ">2"). Item outputs are taken first, so fluid outputs only
                    // get whatever indices remain.
                    if (!useRealItems && outSlotIndex < 3) {
                        // Include the output item in the given recipe as a requested "crafting result"
                        ItemStack outputStack = ingredient.getDisplayedIngredient();
                        if (outputStack == null && !ingredient.getAllIngredients().isEmpty()) {
                            // Use the first choice if nothing from JEI has been selected as display override
                            outputStack = ingredient.getAllIngredients().get(0);
                        }

                        if (outputStack != null && !outputStack.func_190926_b()) {
                            NBTTagCompound tag = new NBTTagCompound();
                            outputStack.func_77955_b(tag);
                            recipe.func_74782_a(">" + outSlotIndex, tag);
                            outSlotIndex++;
                        }
                    }
                    continue;
                } else {
                    // Builds the candidate list for this input slot, with the displayed stack
                    // first and then every alternative.
                    final List<ItemStack> list = new ArrayList<>();

                    final ItemStack item = ingredient.getDisplayedIngredient();
                    if (item != null && !item.func_190926_b()) {
                        list.add(item);
                    }

                    // Prioritized stacks are inserted at the front, so the last prioritized one
                    // ends up first. Example: displayed D with alternatives A (prioritized), B, C
                    // (prioritized) gives [C, A, D, B]. The displayed stack can therefore appear
                    // twice.
                    for (final ItemStack stack : ingredient.getAllIngredients()) {
                        if (Platform.isRecipePrioritized(stack)) {
                            list.add(0, stack);
                        } else {
                            list.add(stack);
                        }
                    }

                    // Writes the list under "#" + slotIndex and bumps the packet's "count".
                    this.setItems(slotIndex, list, recipe);
                    slotIndex++;
                }
            }
        }

        for (final Map.Entry<Integer, ? extends IGuiIngredient<FluidStack>> ingredientEntry : fluidIngredients
                .entrySet()) {
            final IGuiIngredient<FluidStack> fluidIngredient = ingredientEntry.getValue();
            boolean hasSkipTag = false;
            boolean hasFluid = false;
            for (final FluidStack stack : fluidIngredient.getAllIngredients()) {
                // Null or non-positive fluid entries are ignored. A fluid slot whose alternatives
                // are all such entries sets neither flag and is skipped entirely.
                if (stack == null || stack.amount <= 0) {
                    continue;
                }
                hasFluid = true;
                if (doNotTransfer(stack)) {
                    hasSkipTag = true;
                    break;
                }
            }

            if (!hasSkipTag && hasFluid) {
                if (!fluidIngredient.isInput()) {
                    if (!useRealItems && outSlotIndex < 3) {
                        // Include the output fluid in the given recipe as a requested "crafting result"
                        FluidStack outputFluidStack = fluidIngredient.getDisplayedIngredient();
                        if (outputFluidStack == null && !fluidIngredient.getAllIngredients().isEmpty()) {
                            // Use the first choice if nothing from JEI has been selected as display override
                            outputFluidStack = fluidIngredient.getAllIngredients().get(0);
                        }

                        if (outputFluidStack != null && outputFluidStack.amount > 0) {
                            NBTTagCompound tag = new NBTTagCompound();
                            // Fluids travel as item stacks packed by FakeFluids, so the same NBT
                            // item format serves both kinds of output.
                            FakeFluids.packFluid2Packet(outputFluidStack).func_77955_b(tag);
                            recipe.func_74782_a(">" + outSlotIndex, tag);
                            outSlotIndex++;
                        }
                    }
                    continue;
                } else {
                    // Fluid inputs are packed into item stacks the same way and share the item
                    // inputs' "#" numbering, continuing after the last item slot.
                    final List<ItemStack> list = new ArrayList<>();

                    final FluidStack item = fluidIngredient.getDisplayedIngredient();
                    if (item != null) {
                        list.add(FakeFluids.packFluid2Packet(item));
                    }

                    for (final FluidStack stack : fluidIngredient.getAllIngredients()) {
                        list.add(FakeFluids.packFluid2Packet(stack));
                    }

                    this.setItems(slotIndex, list, recipe);
                    slotIndex++;
                }
            }
        }

        // Only one category gets special handling: one extra fixed item is appended as an
        // additional input slot at the next index. If that item isn't registered, nothing is added
        // and "count" is unchanged.
        switch (recipeLayout.getRecipeCategory().getUid()) {
            case "botania.runicAltar":
                final Item livingRock = Item.func_111206_d("botania:livingrock");
                if (livingRock != null) {
                    this.setItems(slotIndex, Collections.singletonList(new ItemStack(livingRock)), recipe);
                }
                break;
        }

        // A send failure is only logged at debug level, and the method still returns null as if
        // the transfer succeeded.
        try {
            NetworkHandler.instance().sendToServer(new PacketJEIRecipe(recipe));
        } catch (final IOException e) {
            AELog.debug(e);
        }

        return null;
    }

    /**
     * A fluid is excluded only when it has a tag compound containing the do-not-transfer key;
     * untagged fluids always transfer.
     */
    private static boolean doNotTransfer(final FluidStack stack) {
        return stack.tag != null && stack.tag.func_74764_b(NBT_DO_NOT_TRANSFER_TAG);
    }

    private static boolean doNotTransfer(final ItemStack stack) {
        return stack.func_77978_p() != null && stack.func_77978_p().func_74764_b(NBT_DO_NOT_TRANSFER_TAG);
    }

    /**
     * Builds a fresh list and adds every repository entry, every slot of the player's main
     * inventory, and, for crafting-packet containers, every slot of the container's "crafting"
     * inventory. Going through addStorage lets all three sources be counted together in one list.
     * The repository list passed in is not modified.
     */
    IItemList<IAEItemStack> mergeInventories(IItemList<IAEItemStack> repo,
            ContainerMEMonitorable containerCraftingTerm) {
        IItemList<IAEItemStack> itemList = AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class)
                .createList();

        for (IAEItemStack i : repo) {
            itemList.addStorage(i);
        }

        PlayerMainInvWrapper invWrapper = new PlayerMainInvWrapper(containerCraftingTerm.getPlayerInv());

        for (int i = 0; i < invWrapper.getSlots(); i++)
            itemList.addStorage(AEItemStack.fromItemStack(invWrapper.getStackInSlot(i)));

        if (containerCraftingTerm instanceof IContainerCraftingPacket) {
            IItemHandler itemHandler = ((IContainerCraftingPacket) containerCraftingTerm)
                    .getInventoryByName("crafting");

            for (int i = 0; i < itemHandler.getSlots(); i++)
                itemList.addStorage(AEItemStack.fromItemStack(itemHandler.getStackInSlot(i)));
        }

        return itemList;
    }

    /**
     * Per-ingredient result flags, reset at the start of each input slot in highlight and set both
     * there and inside fuzzySearch. found means a usable stocked candidate exists; craftable means
     * a candidate can only be crafted.
     */
    private static final class HighlightState {
        boolean found = false;
        boolean craftable = false;
    }

    /**
     * Returns null when every input is covered, an internal error when the recipe has no usable
     * inputs, and otherwise a user error whose showError tints the uncovered slots. With real
     * items, only crafting recipes can be checked, and every other category is rejected here.
     */
    private IRecipeTransferError highlight(final IRecipeLayout recipeLayout, T container, EntityPlayer player,
            boolean useRealItems, boolean isCrafting, Map<Integer, ? extends IGuiIngredient<ItemStack>> ingredients) {
        if (useRealItems && !isCrafting) {
            return this.transferHelper.createInternalError();
        }

        InventoryCrafting ic = null;
        IRecipe recipe = null;

        // Fills a 3x3 grid with the first alternative of each input in iteration order, using
        // empty for slots without alternatives, and stops after nine inputs. The vanilla recipe
        // matching that grid becomes the reference that canFit tests substitutes against. It may
        // be null, in which case canFit rejects every substitute.
        if (isCrafting) {
            ic = new InventoryCrafting(ContainerNull.instance, 3, 3);
            int craftingSlot = 0;

            for (final Map.Entry<Integer, ? extends IGuiIngredient<ItemStack>> integerEntry : recipeLayout
                    .getItemStacks().getGuiIngredients().entrySet()) {
                final IGuiIngredient<ItemStack> i = integerEntry.getValue();
                if (!i.isInput()) {
                    continue;
                }

                if (!i.getAllIngredients().isEmpty() && i.getAllIngredients().get(0) != null) {
                    ic.func_70299_a(craftingSlot, i.getAllIngredients().get(0));
                } else {
                    ic.func_70299_a(craftingSlot, ItemStack.field_190927_a);
                }
                craftingSlot++;

                if (craftingSlot >= ic.func_70302_i_()) {
                    break;
                }
            }

            recipe = CraftingManager.func_192413_b(ic, player.field_70170_p);
        }

        // Assumes the container's GUI is a GuiMEMonitorable and reads the client-side repository
        // of network items from it.
        final IItemList<IAEItemStack> items = ((GuiMEMonitorable) container.getGui()).getRepo().getItems();
        final IItemList<IAEItemStack> available = this.mergeInventories(items, container);
        final IntArrayList craftableSlots = new IntArrayList();
        final IntArrayList foundSlots = new IntArrayList();
        boolean hasAnyInputs = false;

        boolean errored = false;
        // Stacks claimed by earlier slots, filled only when real items are used. Later slots
        // compare against it, so two inputs can't both count the same last item.
        final IItemList<IAEItemStack> used = AEApi.instance().storage().getStorageChannel(IItemStorageChannel.class)
                .createList();

        boolean allMissingRequestable = true;

        // Starts at -1 and is incremented for each item input, so it matches the grid index used
        // when the grid was filled above.
        int craftingSlot = -1;
        // Any positive, untagged fluid input counts as a real input. Fluid slots are never
        // highlighted, though.
        for (final IGuiIngredient<FluidStack> fluidIngredients : recipeLayout.getFluidStacks().getGuiIngredients()
                .values()) {
            if (!fluidIngredients.isInput()) {
                continue;
            }

            for (final FluidStack stack : fluidIngredients.getAllIngredients()) {
                if (stack != null && stack.amount > 0 && !doNotTransfer(stack)) {
                    hasAnyInputs = true;
                }
            }
        }

        final HighlightState state = new HighlightState();
        for (final Map.Entry<Integer, ? extends IGuiIngredient<ItemStack>> integerEntry : recipeLayout.getItemStacks()
                .getGuiIngredients().entrySet()) {
            state.found = false;
            state.craftable = false;

            // The JEI slot key is what gets recorded in foundSlots and craftableSlots and is later
            // used to draw highlights.
            final int currentSlot = integerEntry.getKey();

            IGuiIngredient<ItemStack> i = integerEntry.getValue();
            if (i.isInput()) {
                craftingSlot++;
            } else {
                continue;
            }

            final IItemList<IAEItemStack> valid = AEApi.instance().storage()
                    .getStorageChannel(IItemStorageChannel.class).createList();

            final List<?> allIngredients = i.getAllIngredients();

            // An empty alternative means the slot may stay empty, so it counts as found at once
            // and the scan stops there, possibly before any skip tag is seen.
            boolean hasSkipTag = false;
            for (final Object allIngredient : allIngredients) {
                if (allIngredient instanceof ItemStack) {
                    final ItemStack stack = (ItemStack) allIngredient;
                    if (stack.func_190926_b()) {
                        state.found = true;
                        break;
                    }

                    if (doNotTransfer(stack)) {
                        hasSkipTag = true;
                    }
                }
            }

            // Copied into a final local so the forEach lambda below can read it.
            final boolean foundSkipTag = hasSkipTag;
            if (!foundSkipTag && !state.found) {
                hasAnyInputs = true;
            }

            // Check for non-AE fluid handlers. This can be any container for a fluid, such as a fluid item or bucket.
            if (!state.found && !useRealItems) {
                for (Object ingredient : allIngredients) {
                    if (ingredient instanceof ItemStack) {
                        final FluidStack fluidStack = FluidUtil.getFluidContained((ItemStack) ingredient);
                        if (fluidStack == null) {
                            continue;
                        }

                        // A fluid container only counts if the network holds the fluid in its
                        // packed "drops" form. The candidate shown is the packet form. In crafting
                        // recipes it must also keep the reference recipe matching in this grid
                        // slot.
                        final IAEItemStack fluidDrops = FakeFluids.packFluid2AEDrops(fluidStack);
                        if (available.findPrecise(fluidDrops) == null) {
                            continue;
                        }

                        final IAEItemStack fluidContainer = FakeFluids.packFluid2AEPacket(fluidStack);
                        if (!isCrafting || this.canFit(ic, recipe, player.field_70170_p, craftingSlot, fluidContainer)) {
                            state.found = true;
                            valid.add(FakeFluids.packFluid2AEPacket(fluidStack));
                            break;
                        }
                    }
                }
            }

            // Look the item up in the system, falling back to a fuzzy search that ignores NBT data
            if (!state.found) {
                for (final Object allIngredient : allIngredients) {
                    if (allIngredient instanceof ItemStack) {
                        final ItemStack stack = (ItemStack) allIngredient;
                        // Availability is checked for one item per slot regardless of the recipe's
                        // stack size, while the stack size shown uses the recipe stack's own
                        // count.
                        final int requiredCount = 1;
                        final IAEItemStack search = AEItemStack.fromItemStack(stack);

                        final IAEItemStack ext = available.findPrecise(search);
                        if (ext != null) {
                            // A candidate already listed for this slot is not counted twice; it
                            // falls through to the fuzzy search instead.
                            if (valid.findPrecise(ext) == null) {
                                final IAEItemStack usedStack = used.findPrecise(ext);
                                // Example: the network holds 1 of an item and an earlier slot
                                // already claimed 1, so 1 + 1 = 2 > 1 fails; the stack then counts
                                // as craftable if it can be crafted, and otherwise goes to the
                                // fuzzy search.
                                if (requiredCount + (usedStack == null ? 0 : usedStack.getStackSize()) <= ext
                                        .getStackSize()) {
                                    if (useRealItems) {
                                        used.add(ext.copy().setStackSize(requiredCount));
                                    }

                                    // A stocked match found after a craftable-only one resets the
                                    // list before the stocked stack is added.
                                    if (state.craftable) {
                                        valid.resetStatus();
                                    }

                                    valid.add(ext.copy().setStackSize(stack.func_190916_E()));
                                    state.found = true;
                                } else if (ext.isCraftable()) {
                                    valid.add(ext.copy().setStackSize(stack.func_190916_E()));
                                    state.craftable = true;
                                } else {
                                    this.fuzzySearch(player, useRealItems, isCrafting, available, search, valid, ic,
                                            recipe, craftingSlot, used, requiredCount, state);
                                }
                            } else {
                                this.fuzzySearch(player, useRealItems, isCrafting, available, search, valid, ic, recipe,
                                        craftingSlot, used, requiredCount, state);
                            }
                        } else {
                            this.fuzzySearch(player, useRealItems, isCrafting, available, search, valid, ic, recipe,
                                    craftingSlot, used, requiredCount, state);
                        }
                    }
                }
            }

            // Check for patterns in the player's inventory that produce the item
            if (!state.found && !useRealItems && !state.craftable) {
                // Last fallback when not using real items: patterns in the player's main inventory
                // that produce one of the alternatives. In crafting recipes the result must also
                // fit the reference recipe.
                final PlayerMainInvWrapper playerInv = new PlayerMainInvWrapper(container.getPlayerInv());

                for (final Object allIngredient : allIngredients) {
                    if (allIngredient instanceof ItemStack) {
                        final ItemStack stack = (ItemStack) allIngredient;
                        final IAEItemStack search = AEItemStack.fromItemStack(stack);
                        if (search == null) {
                            continue;
                        }

                        final IAEItemStack patternResult = PatternLookupUtil.findPatternProducingItem(search, playerInv,
                                player.field_70170_p);
                        if (patternResult != null
                                && (!isCrafting || this.canFit(ic, recipe, player.field_70170_p, craftingSlot,
                                        patternResult))) {
                            valid.add(patternResult.copy().setStackSize(stack.func_190916_E()));
                            state.found = true;
                            break;
                        }
                    }
                }
            }

            // A slot with no alternatives is always treated as satisfied.
            if (i.getAllIngredients().isEmpty()) {
                foundSlots.add(currentSlot);
            } else {
                final ArrayList<ItemStack> validStacks = new ArrayList<>();

                // Converts each candidate with a positive count into an ItemStack. These replace
                // the slot's shown alternatives, so the JEI slot then cycles through what the
                // player actually has.
                valid.forEach(v -> {
                    if (v.getStackSize() <= 0) {
                        return;
                    }

                    final ItemStack validStack = v.createItemStack();
                    // Carries the do-not-transfer key into the shown stacks, so a later
                    // transferRecipe on this layout still skips the slot.
                    if (foundSkipTag) {
                        validStack.func_77983_a(NBT_DO_NOT_TRANSFER_TAG, new NBTTagByte((byte) 1));
                    }
                    validStack.func_190920_e((int) v.getStackSize());
                    validStacks.add(validStack);
                });

                // The ingredient is missing, or only craftable while real items are required.
                if (!(hasSkipTag || state.found || (!useRealItems && state.craftable))) {
                    // Craftable-only slots get their candidates shown and a blue tint. Any truly
                    // missing slot clears allMissingRequestable, which drops the craft-missing
                    // hint from the tooltip.
                    if (state.craftable) {
                        craftableSlots.add(currentSlot);
                        recipeLayout.getItemStacks().set(currentSlot, validStacks);
                    } else {
                        allMissingRequestable = false;
                    }
                    errored = true;
                } else {
                    foundSlots.add(currentSlot);
                    if (!hasSkipTag) {
                        recipeLayout.getItemStacks().set(currentSlot, validStacks);
                    }
                }
            }
        }

        // Every input either had no alternatives, allowed empty, or was skip-tagged, so there is
        // nothing meaningful to transfer.
        if (!hasAnyInputs) {
            return this.transferHelper.createInternalError();
        } else if (!errored) {
            return null;
        }

        // The second tooltip line is always shown, and the craft-missing hint is added only when
        // every failing slot was craftable.
        final IRecipeTransferError transferError = this.transferHelper.createUserErrorWithTooltip(
                TextFormatting.RED + Translator.translateToLocal("jei.tooltip.error.recipe.transfer.missing") + "\n"
                        + Translator.translateToLocal("gui.tooltips.appliedenergistics2.ShiftIgnoreMissing")
                        + (allMissingRequestable
                                ? "\n\n" + Translator
                                        .translateToLocal("gui.tooltips.appliedenergistics2.CtrlShiftCraftMissing")
                                : ""));

        // Wraps the JEI error so it draws slot tints before the usual tooltip, reading foundSlots
        // and craftableSlots captured at validation time.
        return new IRecipeTransferError() {
            @Override
            public Type getType() {
                return transferError.getType();
            }

            @Override
            public void showError(Minecraft minecraft, int mouseX, int mouseY, IRecipeLayout recipeLayout, int recipeX,
                    int recipeY) {
                for (final Map.Entry<Integer, ? extends IGuiIngredient<ItemStack>> i : recipeLayout.getItemStacks()
                        .getGuiIngredients().entrySet()) {
                    final int currentSlot = i.getKey();
                    // Only input slots missing from foundSlots are tinted, blue when recorded as
                    // craftable and red otherwise. Output slots are never tinted.
                    if (i.getValue().isInput() && !foundSlots.contains(currentSlot)) {
                        if (craftableSlots.contains(currentSlot)) {
                            i.getValue().drawHighlight(minecraft, craftableColor, recipeX, recipeY);
                        } else {
                            i.getValue().drawHighlight(minecraft, missingColor, recipeX, recipeY);
                        }
                    }
                }

                transferError.showError(minecraft, mouseX, mouseY, recipeLayout, recipeX, recipeY);
            }

            // Always reports that this error may be bypassed.
            public boolean canForceBypass() {
                return true;
            }
        };
    }

    /**
     * Adds variants of the searched stack that match under FuzzyMode.IGNORE_ALL to valid, with a
     * count of requiredCount. It sets state.found for a stocked variant and state.craftable for a
     * craftable one, and claims stocked variants in used when real items are used.
     */
    private void fuzzySearch(EntityPlayer player, boolean useRealItems, boolean isCrafting,
            IItemList<IAEItemStack> available, IAEItemStack search, IItemList<IAEItemStack> valid,
            InventoryCrafting ic, IRecipe recipe, int craftingSlot, IItemList<IAEItemStack> used, int requiredCount,
            HighlightState state) {
        // Outside crafting recipes, fuzzy matching is only tried for items that pass this
        // item-level check; otherwise nothing changes.
        if (!(isCrafting || search.getItem().func_77645_m())) {
            return;
        }

        final Collection<IAEItemStack> fuzzy = available.findFuzzy(search, FuzzyMode.IGNORE_ALL);
        if (!fuzzy.isEmpty()) {
            for (final IAEItemStack itemStack : fuzzy) {
                // Variants already in valid are skipped. In crafting recipes each variant must
                // also keep the reference recipe matching at this slot.
                if (valid.findPrecise(itemStack) == null
                        && (!isCrafting || this.canFit(ic, recipe, player.field_70170_p, craftingSlot, itemStack))) {
                    final IAEItemStack usedStack = used.findPrecise(itemStack);
                    // The same availability test as the precise lookup: one more than the amount
                    // already claimed must not exceed the stock.
                    if (requiredCount + (usedStack == null ? 0 : usedStack.getStackSize()) <= itemStack
                            .getStackSize()) {
                        if (useRealItems) {
                            used.add(itemStack.copy().setStackSize(requiredCount));
                        }

                        valid.add(itemStack.copy().setStackSize(requiredCount));
                        state.found = true;
                    } else if (itemStack.isCraftable()) {
                        valid.add(itemStack.copy().setStackSize(requiredCount));
                        state.craftable = true;
                    }
                }
            }
        }
    }

    /**
     * Puts the candidate into the grid slot, tests whether the reference recipe still matches, and
     * then restores the previous stack. Slots past the grid's nine, such as index 9 for a tenth
     * input, are not checked and always fit.
     */
    private boolean canFit(InventoryCrafting ic, @Nullable IRecipe recipe, World world, int currentSlot,
            IAEItemStack item) {
        if (currentSlot >= ic.func_70302_i_()) {
            return true;
        }

        final ItemStack currentStack = ic.func_70301_a(currentSlot);
        // The finally block restores the grid even if matching throws, so later checks see the
        // grid built from the first alternatives.
        try {
            ic.func_70299_a(currentSlot, item.createItemStack());
            return recipe != null && recipe.func_77569_a(ic, world);
        } finally {
            ic.func_70299_a(currentSlot, currentStack);
        }
    }

    /**
     * Each stack is serialized into its own compound in an NBTTagList.
     */
    private void setItems(final int slotIndex, final List<ItemStack> list, final NBTTagCompound recipe) {
        final NBTTagList tags = new NBTTagList();

        for (final ItemStack is : list) {
            final NBTTagCompound tag = new NBTTagCompound();
            is.func_77955_b(tag);
            tags.func_74742_a(tag);
        }

        recipe.func_74782_a("#" + slotIndex, tags);
        // "count" reads as 0 when absent, so after writing "#0" to "#4" it holds 5. The extra
        // appended slot raises it too.
        recipe.func_74768_a("count", recipe.func_74762_e("count") + 1);
    }

    @Override
    @Nullable
    public GuiButton createAdditionalTransferButton(T container, IRecipeLayout recipeLayout, EntityPlayer player) {
        return createCraftButton(container, recipeLayout, this.drawableHammer);
    }

    /**
     * Returns null for blacklisted categories, when no repository list exists, or when no output
     * can be matched to something craftable.
     */
    @Nullable
    static GuiButton createCraftButton(final ContainerMEMonitorable container, final IRecipeLayout recipeLayout,
            IDrawableStatic drawableHammer) {
        if (BLACKLISTED_CATEGORIES.contains(recipeLayout.getRecipeCategory().getUid())) {
            return null;
        }

        final IItemList<IAEItemStack> items = ((GuiMEMonitorable) container.getGui()).getRepo().getItems();
        if (items == null) {
            return null;
        }

        ItemStack craftingResult = null;
        IAEItemStack targetStack = null;

        for (IGuiIngredient<ItemStack> value : recipeLayout.getItemStacks().getGuiIngredients().values()) {
            if (value.isInput()) {
                continue;
            }

            // Only the first non-empty alternative of each output is examined. If it isn't
            // craftable and no variant is found, the next output is tried instead.
            for (final ItemStack allIngredient : value.getAllIngredients()) {
                if (allIngredient.func_190926_b()) {
                    continue;
                }

                IAEItemStack inSystem = items.findPrecise(AEItemStack.fromItemStack(allIngredient));
                if (inSystem != null && inSystem.isCraftable()) {
                    craftingResult = allIngredient;
                    targetStack = AEItemStack.fromItemStack(allIngredient);
                } else if (JEICraftButtonOverrides.shouldIgnoreNbtMeta(allIngredient)) {
                    IAEItemStack alt = JEICraftButtonOverrides.findCraftableVariant(items, allIngredient);
                    if (alt != null) {
                        craftingResult = allIngredient;
                        targetStack = alt.copy().setStackSize(1);
                    }
                }

                break;
            }

            if (craftingResult != null) {
                break;
            }
        }

        if (craftingResult == null || targetStack == null) {
            return null;
        }

        final IAEItemStack stack = targetStack;

        // On press, the container's target stack is set before the AUTO_CRAFT packet is sent, and
        // the packet passes the size of the container's slot list as its slot argument.
        return new GuiIconButtonSmall(-1, 0, 0, 13, 13, drawableHammer) {
            @Override
            public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
                if (super.func_146116_c(mc, mouseX, mouseY)) {
                    container.setTargetStack(stack);
                    final PacketInventoryAction p = new PacketInventoryAction(InventoryAction.AUTO_CRAFT,
                            container.field_75151_b.size(), 0);
                    NetworkHandler.instance().sendToServer(p);
                }

                // Always returns false, whether or not the press was handled.
                return false;
            }
        };
    }
}
