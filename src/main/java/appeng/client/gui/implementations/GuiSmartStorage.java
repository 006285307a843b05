/*
 * Client screen for a smart storage block that switches between two layouts. The first is a row of
 * nine item slots, each with a configure button. The second, configuration mode, has plus and
 * minus amount buttons, a number box and an OK button. Each frame the render method compares the
 * container's configuring slot with the cached one and rebuilds every widget when it changes.
 * Configure buttons send a slot index to the server, and OK sends the number box text. Slot
 * contents arrive through postUpdate into the shared slots array, which the ME slots and fake-slot
 * rendering read.
 */
package appeng.client.gui.implementations;

import appeng.api.storage.data.IAEItemStack;
import appeng.client.gui.AEBaseMEGui;
import appeng.client.gui.Size1Slot;
import appeng.client.gui.widgets.GuiNumberBox;
import appeng.client.me.InternalSlotME;
import appeng.client.me.ItemRepo;
import appeng.container.implementations.ContainerSmartStorage;
import appeng.container.slot.SlotFake;
import appeng.core.AELog;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketValueConfig;
import appeng.tile.storage.TileSmartStorage;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

public class GuiSmartStorage extends AEBaseMEGui
{
	protected static final ResourceLocation BG = texture( "guis/smart_storage/items.png" );
	protected static final ResourceLocation BG_CONFIGURATION = texture( "guis/smart_storage/configuration.png" );

	/**
	 * One stack per slot, written by postUpdate and read by InternalSmartStorageSlotME and
	 * func_146977_a; its length of nine sets how many grid slots and configure buttons are built.
	 */
	private final IAEItemStack[] slots = new IAEItemStack[9];
	/**
	 * -1 selects the grid layout; any other value selects configuration mode and is used as an
	 * index into slots.
	 */
	private int configSlot = -1;
	/**
	 * Upper bound for the number box, copied from the container only when configSlot changes; it
	 * stays -1 until then.
	 */
	private long unusedSlotLimit = -1;
	private GuiNumberBox level;
	private ContainerSmartStorage container;

	public GuiSmartStorage( final InventoryPlayer ip, final TileSmartStorage te )
	{
		super( new ContainerSmartStorage( ip, te ) );
		this.container = (ContainerSmartStorage) field_147002_h;
		this.field_146999_f = 214;
		this.field_147000_g = 195;
	}

	@Override
	public void func_73863_a( final int mouseX, final int mouseY, final float partialTicks )
	{
		// When the configuring slot changes, the limit is re-read before func_146280_a, which
		// re-runs func_73866_w_, so the rebuilt number box is clamped against the new limit.
		if( this.container.getConfiguringSlot() != this.configSlot )
		{
			this.configSlot = this.container.getConfiguringSlot();
			this.unusedSlotLimit = this.container.getUnusedSlotLimit();
			// Refresh buttons on display
			this.func_146280_a( this.field_146297_k, this.field_146294_l, this.field_146295_m );
		}

		super.func_73863_a( mouseX, mouseY, partialTicks );
	}

	@Override
	public void func_73866_w_()
	{
		// ME slots must be set before the superclass init runs; in grid mode slot x sits at 27 + x
		// * 18, so slot 3 is at 81. Configuration mode adds none.
		this.getMeSlots().clear();
		if( this.configSlot == -1 )
		{
			for( int x = 0; x < this.slots.length; x++ )
			{
				this.getMeSlots().add(
						new InternalSmartStorageSlotME( null, x, 27 + x * 18,
								39 ) );
			}
		}
				
		super.func_73866_w_();

		// Buttons are rebuilt after the superclass init; each configure button's id is its slot
		// index, which reconfigure later sends.
		this.field_146292_n.clear();
		if( this.configSlot == -1 )
		{
			for( int x = 0; x < this.slots.length; x++ )
			{
				this.field_146292_n.add( new GuiButtonConfigure( x, 26 + x * 18 + this.field_147003_i, 70 + this.field_147009_r, 18, 18 ) );
			}
			this.level = null;
		}
		else
		{
			int leftOffset = this.field_147003_i + 26;
			// Each width gives a pair of buttons for plus and minus 10^btn (1, 10, 100, 1000),
			// with the signed amount as button id; leftOffset steps by width + 6, giving 26, 54,
			// 88, 126 past the left edge.
			for( int btn = 0; btn < AMOUNT_BTN_SIZE.length; btn++ )
			{
				final int amount = (int) Math.pow( 10, btn );
				this.field_146292_n
						.add( new GuiButtonAmount( amount, leftOffset, this.field_147009_r + 26, AMOUNT_BTN_SIZE[btn], 20,
								"+" + amount ) );
				this.field_146292_n
						.add( new GuiButtonAmount( -amount, leftOffset, this.field_147009_r + 76, AMOUNT_BTN_SIZE[btn], 20,
								"-" + amount ) );
				leftOffset += AMOUNT_BTN_SIZE[btn] + 6;
			}
			// Id 0 marks OK; GuiButtonAmount submits the value for id 0 instead of adding to it.
			this.field_146292_n.add( new GuiButtonAmount( 0, this.field_147003_i + 150, this.field_147009_r + 51, 24, 20, "OK" ) );

			// Long-typed box limited to 9 characters, seeded with the slot's current limit and
			// then clamped.
			this.level = new GuiNumberBox( this.field_146289_q, this.field_147003_i + 30, this.field_147009_r + 56, 67,
					this.field_146289_q.field_78288_b, Long.class );
			this.level.func_146185_a( false );
			this.level.func_146203_f( 9 );
			this.level.func_146193_g( 0xffffff );
			this.level.func_146189_e( true );
			this.level.func_146195_b( true );
			this.level.func_146180_a( String.valueOf( this.container.getConfiguringSlotLimit() ) );
			this.applyLevelLimit();
		}
	}

	/**
	 * Clamps the box text to unusedSlotLimit: with a limit of 64, typed 100 becomes 64, and text
	 * that does not parse, such as an empty box, is also replaced by the limit. No lower bound is
	 * checked.
	 */
	private void applyLevelLimit()
	{
		try
		{
			final long currValue = Long.parseLong( this.level.func_146179_b() );
			if( currValue > unusedSlotLimit )
			{
				this.level.func_146180_a( String.valueOf( unusedSlotLimit ) );
			}
		}
		catch( final NumberFormatException ignored )
		{
			this.level.func_146180_a( String.valueOf( this.unusedSlotLimit ) );
		}
	}

	@Override
	public void func_146977_a( final Slot s )
	{
		// Fake slots are drawn as size 1 through Size1Slot; if the stored stack for configSlot
		// matches the slot's item type, its real amount is drawn over it.
		if( s instanceof SlotFake )
		{
			super.func_146977_a( new Size1Slot( s ) );
			if(this.slots[this.configSlot] != null && this.slots[this.configSlot].isSameType(s.func_75211_c()))
			{
				this.stackSizeRenderer.renderStackSize(this.field_146289_q,this.slots[this.configSlot], s.field_75223_e, s.field_75221_f);
			}
			return;
		}

		super.func_146977_a( s );
	}

	@Override
	public void drawBG( final int offsetX, final int offsetY, final int mouseX, final int mouseY )
	{
		// The texture follows the mode; the number box is drawn after the background so it appears
		// on top.
		if( this.configSlot == -1 )
		{
			this.bindTexture( BG );
		}
		else
		{
			this.bindTexture( BG_CONFIGURATION );
		}

		this.func_73729_b( offsetX, offsetY, 0, 0, this.field_146999_f, this.field_147000_g );

		if( this.level != null )
		{
			this.level.func_146194_f();
		}
	}

	@Override
	public void drawFG( final int offsetX, final int offsetY, final int mouseX, final int mouseY )
	{

	}

	@Override
	protected void func_146284_a( final GuiButton btn ) throws IOException
	{

		super.func_146284_a( btn );
	}

	/**
	 * Only the first stack of the list is kept, and an empty list clears the slot; slot is used
	 * directly as the array index.
	 */
	public void postUpdate( final List<IAEItemStack> list, final byte slot )
	{
		this.slots[slot] = list.isEmpty() ? null : list.get(0);
	}


	/**
	 * The slot index goes as a string; on IOException it is only logged, and the screen keeps its
	 * layout until the container reports a new configuring slot.
	 */
	public void reconfigure( final int slot )
	{
		try
		{
			NetworkHandler.instance().sendToServer( new PacketValueConfig( "SmartStorage.ConfigureSlot", String.valueOf( slot ) ) );
		}
		catch( final IOException e )
		{
			AELog.warn( e );
		}
	}

	/**
	 * Widths of the amount button pairs; the array length sets how many powers of ten are offered.
	 */
	private static final int[] AMOUNT_BTN_SIZE = { 22, 28, 32, 38 };

	@Override
	protected void func_73869_a( final char character, final int key ) throws IOException
	{
		// Keys go to the number box first when it exists; a consumed key is followed by a clamp,
		// otherwise the superclass handles it.
		if( this.level != null && this.level.func_146201_a( character, key ) )
		{
			this.applyLevelLimit();
			return;
		}

		super.func_73869_a( character, key );
	}

	class GuiButtonConfigure extends GuiButton {
		public GuiButtonConfigure(int buttonId, int x, int y, int widthIn, int heightIn) {
			super(buttonId, x, y, widthIn, heightIn, "");
		}

		/**
		 * Draws only a hover highlight taken from u = 238 of BG, with no label.
		 */
		public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
					&& mouseX < this.field_146128_h + this.field_146120_f
					&& mouseY < this.field_146129_i + this.field_146121_g;
			if (this.field_146123_n) {
				GuiSmartStorage.this.bindTexture(GuiSmartStorage.BG);
				GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
				GlStateManager.func_179147_l();
				GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
						GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
				GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
				this.func_73729_b(this.field_146128_h, this.field_146129_i, 238, 0, this.field_146120_f, this.field_146121_g);
			}
			this.func_146119_b(mc, mouseX, mouseY);
		}

		@Override
		public void func_146118_a(int mouseX, int mouseY) {
			super.func_146118_a(mouseX, mouseY);
			// Only a release still inside the button sends the reconfigure request for its slot.
			if (this.func_146116_c(GuiSmartStorage.this.field_146297_k, mouseX, mouseY)) {
				GuiSmartStorage.this.reconfigure(this.field_146127_k);
			}
		}
	}

	class GuiButtonAmount extends GuiButton
	{
		/**
		 * Set on a press inside the button and cleared on release; it selects the pressed texture
		 * row.
		 */
		private boolean pressed;

		public GuiButtonAmount( final int amount, final int x, final int y, final int widthIn, final int heightIn, final String text )
		{
			super( amount, x, y, widthIn, heightIn, text );
		}

		@Override
		public void func_191745_a( final Minecraft mc, final int mouseX, final int mouseY, final float partialTicks )
		{
			if( this.field_146125_m )
			{
				final FontRenderer fontrenderer = mc.field_71466_p;
				mc.func_110434_K().func_110577_a( GuiSmartStorage.BG_CONFIGURATION );
				GlStateManager.func_179131_c( 1.0F, 1.0F, 1.0F, 1.0F );
				this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
						&& mouseX < this.field_146128_h + this.field_146120_f
						&& mouseY < this.field_146129_i + this.field_146121_g;
				GlStateManager.func_179147_l();
				GlStateManager.func_187428_a( GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
						GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO );
				GlStateManager.func_187401_a( GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA );
				// Row 0 is normal, 1 hover, 2 pressed, so v = 196 + row * 20, for example 236 when
				// pressed. The right half is read from u = 39 - width / 2, so a 22-wide button
				// takes u 28 to 39.
				int row = 0;
				if( this.pressed )
				{
					row = 2;
				}
				else if( this.field_146123_n )
				{
					row = 1;
				}
				this.func_73729_b( this.field_146128_h, this.field_146129_i, 0, 196 + row * 20, this.field_146120_f / 2,
						this.field_146121_g );
				this.func_73729_b( this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 39 - this.field_146120_f / 2,
						196 + row * 20, this.field_146120_f / 2, this.field_146121_g );
				this.func_146119_b( mc, mouseX, mouseY );
				// A packed colour wins, then grey when disabled, then yellow on hover, otherwise
				// light grey.
				int color = 14737632;
				if( this.packedFGColour != 0 )
				{
					color = this.packedFGColour;
				}
				else if( !this.field_146124_l )
				{
					color = 10526880;
				}
				else if( this.field_146123_n )
				{
					color = 16777120;
				}

				String text = this.field_146126_j;
				// The "k" suffix shown while shift is held matches the thousandfold step applied
				// on release.
				if( this.field_146127_k != 0 && GuiScreen.func_146272_n() )
				{
					text += "k";
				}

				this.func_73732_a( fontrenderer, text, this.field_146128_h + this.field_146120_f / 2,
						this.field_146129_i + ( this.field_146121_g - 8 ) / 2, color );
			}
		}

		@Override
		public boolean func_146116_c( final Minecraft mc, final int mouseX, final int mouseY )
		{
			if( super.func_146116_c( mc, mouseX, mouseY ) )
			{
				this.pressed = true;
				return true;
			}
			return false;
		}

		@Override
		public void func_146118_a( final int mouseX, final int mouseY )
		{
			// In grid mode there is no number box, so releases are ignored. Otherwise the press
			// must have started on this button and the release must be inside it.
			if( GuiSmartStorage.this.level == null )
			{
				return;
			}
			super.func_146118_a( mouseX, mouseY );

			if( !this.pressed )
			{
				return;
			}
			this.pressed = false;
			if( !super.func_146116_c( GuiSmartStorage.this.field_146297_k, mouseX, mouseY ) )
			{
				return;
			}

			if( this.field_146127_k != 0 )
			{
				// The step is the id, times 1000 with shift, so "-10" with shift subtracts 10000;
				// addQty receives the limit, and the result is clamped again.
				GuiLevelEmitter.addQty( GuiSmartStorage.this.level, this.field_146127_k * ( GuiScreen.func_146272_n() ? 1000L : 1L ), GuiSmartStorage.this.unusedSlotLimit );
				GuiSmartStorage.this.applyLevelLimit();
			}
			else
			{
				try
				{
					// OK sends the box text unparsed as the new value.
					NetworkHandler.instance().sendToServer( new PacketValueConfig( "SmartStorage.Value", GuiSmartStorage.this.level.func_146179_b() ) );
				}
				catch( final IOException e )
				{
					AELog.warn( e );
				}
			}
		}
	}

	/**
	 * ME slot backed by the slots array instead of an item repo (the repo passed is null); it
	 * always reports power so its stack is shown.
	 */
	private class InternalSmartStorageSlotME extends InternalSlotME
	{
		public InternalSmartStorageSlotME( final ItemRepo repo, final int offset, final int x, final int y )
		{
			super( repo, offset, x, y );
		}

		@Override
		public boolean hasPower()
		{
			return true;
		}

		@Override
		public IAEItemStack getAEStack()
		{
			return GuiSmartStorage.this.slots[this.offset];
		}
	}
}
