/*
 * Holds public SlotEntry and ItemEntry fields, null until assigned, with static checks that report
 * a slot active or an item ready; both checks treat null as false instead of dereferencing it, so
 * unset fields can be passed straight in.
 */
package unnamed;

public final class TrackRegistry {
  public SlotEntry slotA;
  public SlotEntry slotB;
  public SlotEntry slotC;
  public SlotEntry slotD;
  public SlotEntry slotE;
  public SlotEntry slotF;
  public SlotEntry slotG;
  public SlotEntry slotH;
  public SlotEntry slotI;
  public ItemEntry itemA;
  public ItemEntry itemB;
  public ItemEntry itemC;
  public ItemEntry itemD;
  public ItemEntry itemE;
  public ItemEntry itemF;
  public ItemEntry itemG;
  public ItemEntry itemH;
  public ItemEntry itemI;
  public ItemEntry itemJ;
  public ItemEntry itemK;
  public ItemEntry itemL;
  public SlotEntry slotM;
  public SlotEntry slotN;
  public SlotEntry slotO;
  public SlotEntry slotP;
  public SlotEntry slotQ;
  public SlotEntry slotR;
  public SlotEntry slotS;
  public SlotEntry slotT;
  public SlotEntry slotU;
  public SlotEntry slotV;
  public SlotEntry slotW;
  public SlotEntry slotX;
  public SlotEntry slotY;
  public SlotEntry slotZ;

  public static boolean isSlotActive(SlotEntry slot) {
    return slot == null ? false : slot.isActive();
  }

  public static boolean isItemActive(ItemEntry item) {
    // Items answer through isReady, while slots answer through isActive.
    return item == null ? false : item.isReady();
  }
}
