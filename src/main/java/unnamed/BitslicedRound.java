/*
 * Runs one fixed boolean circuit over the word fields of a shared KeccakState object, using only
 * AND, OR, XOR and AND-NOT between fields. Every operator is bitwise, so bit i of each result
 * depends only on bit i of the fields it reads, and each bit position runs the same circuit on its
 * own. The class keeps the one state reference it was built with, and transform rewrites that
 * object in place without reading its two byte-array arguments. Many fields are read as inputs and
 * later reused as scratch, so the result depends on the exact order of the assignments.
 */
package unnamed;

/**
 * Implements RoundFunction by changing state fields rather than returning bytes. Its only field is
 * the state reference, so a second call to transform applies the circuit again to whatever the
 * first call left behind.
 */
final class BitslicedRound implements RoundFunction
{
    /**
     * This is the mutable target of every assignment in transform. It is final, so an instance
     * always works on the same state object, and any other holder of that reference sees the
     * changes made here.
     */
    private final KeccakState state;

    /**
     * The constructor is package-private, so code in this package can create an instance. It keeps
     * the given KeccakState reference itself, so every write in transform lands in that shared
     * object. A null state is not rejected here; transform then throws NullPointerException at its
     * first field access.
     */
    BitslicedRound(final KeccakState state)
    {
        this.state = state;
    }

    // Applies one fixed sequence of AND/OR/XOR/NOT steps to the shared state words in place; both arguments are ignored.
    @Override
    public final void transform(final byte[] data, final byte[] intermediate)
    {
        // slice48 is XORed into slice162 while slice48 still has its incoming value. slice48 is
        // first overwritten a few steps below, by slice26 XOR slice4, so moving that step above
        // this one would change the result.
        this.state.slice162 = this.state.slice48 ^ this.state.slice162;
        // slice30 absorbs the XOR just formed. For example, bits slice48=1, slice162=0, slice30=0
        // give slice162=1 and then slice30=1. slice162 is reused on the next line, so from here
        // this sum survives only in slice30.
        this.state.slice30 = this.state.slice162 ^ this.state.slice30;
        // The next four steps split slice30 by slice46. slice162 and slice67 both get slice30 AND
        // slice46, and slice101 and slice131 both get slice30 AND NOT slice46. Each copy is
        // consumed at a different point much later. For slice30=1, slice46=0 the first pair gets 0
        // and the second pair gets 1.
        this.state.slice162 = this.state.slice30 & this.state.slice46;
        this.state.slice67 = this.state.slice30 & this.state.slice46;
        this.state.slice101 = this.state.slice30 & ~this.state.slice46;
        this.state.slice131 = this.state.slice30 & ~this.state.slice46;
        // slice111 starts as slice96 AND slice115, with both inputs still at their incoming
        // values. The XOR into slice146 reads this value before slice111 is masked with NOT
        // slice89, so that XOR must stay above the masking step.
        this.state.slice111 = this.state.slice96 & this.state.slice115;
        // One value is built up in slice104. It is ANDed with slice134, XORed with slice102,
        // cleared where slice9 is set, XORed with slice116, ORed with slice63, and finally XORed
        // with slice48. slice102, slice116 and slice48 are all reassigned a few lines later, so
        // here they still contribute their incoming values.
        this.state.slice104 = this.state.slice111 & this.state.slice134;
        this.state.slice104 = this.state.slice102 ^ this.state.slice104;
        this.state.slice104 &= ~this.state.slice9;
        this.state.slice104 = this.state.slice116 ^ this.state.slice104;
        this.state.slice104 = this.state.slice63 | this.state.slice104;
        this.state.slice104 = this.state.slice48 ^ this.state.slice104;
        // slice26 is updated by XOR with the chain result. Every later read of slice26 sees the
        // new value, and slice104 becomes free for reuse.
        this.state.slice26 = this.state.slice104 ^ this.state.slice26;
        // These steps form AND, XOR, OR and AND-NOT combinations of the new slice26 with slice4,
        // some ORed with slice34. slice48 takes slice26 XOR slice4 here and keeps it until it is
        // masked by NOT slice50 much further down. Example with slice26=1, slice4=0: slice104=0,
        // slice48=1, slice102=1, slice125=1.
        this.state.slice104 = this.state.slice26 & this.state.slice4;
        this.state.slice48 = this.state.slice26 ^ this.state.slice4;
        this.state.slice116 = this.state.slice34 | this.state.slice48;
        this.state.slice102 = this.state.slice4 | this.state.slice26;
        this.state.slice125 = this.state.slice26 & ~this.state.slice4;
        this.state.slice143 = this.state.slice4 | this.state.slice125;
        // slice80 is slice4 AND NOT slice26. Two steps later those bits are cleared from slice4
        // again, so slice58 ends up set exactly where both slice4 and slice26 are set. With
        // slice4=1, slice26=0 this gives slice80=1 and slice58=0. With slice4=1, slice26=1 it
        // gives slice80=0 and slice58=1.
        this.state.slice80 = this.state.slice4 & ~this.state.slice26;
        this.state.slice161 = this.state.slice34 | this.state.slice80;
        this.state.slice58 = this.state.slice4 & ~this.state.slice80;
        this.state.slice126 = this.state.slice34 | this.state.slice58;
        // slice111 is XORed into slice146, that sum into slice148, and that into slice106. The
        // chain reads slice111 before the masking below. It also reads slice106's incoming value
        // before slice106 is replaced by the slice135 split.
        this.state.slice146 = this.state.slice111 ^ this.state.slice146;
        this.state.slice148 = this.state.slice146 ^ this.state.slice148;
        this.state.slice106 = this.state.slice148 ^ this.state.slice106;
        // Bits of slice111 are cleared where slice89 is set, and then the incoming slice11 is
        // XORed in. The next line overwrites slice11, so these two steps must stay above it.
        this.state.slice111 &= ~this.state.slice89;
        this.state.slice111 = this.state.slice11 ^ this.state.slice111;
        // slice11 is reused as scratch: slice134 AND NOT the new slice111, XOR slice157. The value
        // then passes by XOR through slice97 and slice64 into slice12. slice12 is not assigned
        // again in transform, so later masks by slice12 all see this value.
        this.state.slice11 = this.state.slice134 & ~this.state.slice111;
        this.state.slice11 = this.state.slice157 ^ this.state.slice11;
        this.state.slice97 = this.state.slice11 ^ this.state.slice97;
        this.state.slice64 = this.state.slice97 ^ this.state.slice64;
        this.state.slice12 = this.state.slice64 ^ this.state.slice12;
        // slice151 combines the masked slice111 with its own incoming value and is ORed with the
        // incoming slice63. It then absorbs slice106, which now carries the slice148 chain, before
        // being folded into slice40.
        this.state.slice151 = this.state.slice111 ^ this.state.slice151;
        this.state.slice151 = this.state.slice63 | this.state.slice151;
        this.state.slice151 = this.state.slice106 ^ this.state.slice151;
        this.state.slice40 = this.state.slice151 ^ this.state.slice40;
        // slice135 is split by the new slice40 into two identical pairs. slice151 and slice106 get
        // slice135 AND slice40, and slice111 and slice64 get slice135 AND NOT slice40. Later steps
        // XOR a different term into each copy, so the four must remain separate fields. For
        // slice135=1, slice40=0 the values are 0, 0, 1, 1.
        this.state.slice151 = this.state.slice135 & this.state.slice40;
        this.state.slice106 = this.state.slice135 & this.state.slice40;
        this.state.slice111 = this.state.slice135 & ~this.state.slice40;
        this.state.slice64 = this.state.slice135 & ~this.state.slice40;
        // slice153 and then slice27 are updated by XOR. slice73 is read here with its incoming
        // value, before it is reused as scratch in the slice23 terms.
        this.state.slice153 = this.state.slice73 ^ this.state.slice153;
        this.state.slice27 = this.state.slice153 ^ this.state.slice27;
        // These two steps leave slice6 equal to its old value AND NOT slice44, because (a OR b)
        // XOR b clears every bit set in b. Old slice6=1 with slice44=1 gives 1 XOR 1 = 0. With
        // slice44=0 it gives 1. slice6 keeps this value until the steps after slice3 is updated.
        this.state.slice6 |= this.state.slice44;
        this.state.slice6 = this.state.slice44 ^ this.state.slice6;
        // The slice6 result passes by XOR into slice88 and slice152. slice152 is then masked by
        // NOT slice36 and XORed with slice27 before updating slice23. slice36 is read here with
        // its incoming value, which is replaced only much later.
        this.state.slice88 = this.state.slice6 ^ this.state.slice88;
        this.state.slice152 = this.state.slice88 ^ this.state.slice152;
        this.state.slice152 &= ~this.state.slice36;
        this.state.slice152 = this.state.slice27 ^ this.state.slice152;
        this.state.slice23 = this.state.slice152 ^ this.state.slice23;
        // From here slice23 acts as a selector: each term ANDs slice23, or its complement, with
        // another field and then mixes in slice7, slice15 or slice164. slice7 still holds its
        // incoming value in every one of these steps, because it is first reassigned only after
        // slice42 is updated.
        this.state.slice152 = this.state.slice23 & this.state.slice114;
        this.state.slice152 = this.state.slice31 ^ this.state.slice152;
        // slice27 becomes slice61 AND NOT slice23, because (x AND y) XOR y clears y wherever x is
        // set. With slice23=1, slice61=1 this gives 1 XOR 1 = 0. With slice23=0, slice61=1 it
        // gives 0 XOR 1 = 1. The result is then masked by NOT slice7, XORed with slice103 and ORed
        // with slice15.
        this.state.slice27 = this.state.slice23 & this.state.slice61;
        this.state.slice27 = this.state.slice61 ^ this.state.slice27;
        this.state.slice27 &= ~this.state.slice7;
        this.state.slice27 = this.state.slice103 ^ this.state.slice27;
        this.state.slice27 = this.state.slice15 | this.state.slice27;
        // slice88 becomes (slice23 AND slice103) XOR slice164. slice164 is read with its incoming
        // value here and in the slice73 term below, before slice164 is XORed with slice23.
        this.state.slice88 = this.state.slice23 & this.state.slice103;
        this.state.slice88 = this.state.slice164 ^ this.state.slice88;
        // This uses the same pattern as slice27: slice153 becomes slice109 AND NOT slice23, then
        // XOR slice7. The result is folded into slice27, after which slice153 is free again.
        this.state.slice153 = this.state.slice23 & this.state.slice109;
        this.state.slice153 = this.state.slice109 ^ this.state.slice153;
        this.state.slice153 ^= this.state.slice7;
        this.state.slice27 = this.state.slice153 ^ this.state.slice27;
        // slice153 is reused: slice23 AND NOT slice103, XOR slice72, XOR slice7, and then XORed
        // into slice139, consuming slice139's incoming value. slice139 is overwritten soon after,
        // by the slice122 terms.
        this.state.slice153 = this.state.slice23 & ~this.state.slice103;
        this.state.slice153 = this.state.slice72 ^ this.state.slice153;
        this.state.slice153 ^= this.state.slice7;
        this.state.slice139 = this.state.slice153 ^ this.state.slice139;
        // Here slice153 becomes slice103 XOR (slice23 AND NOT slice31). It must keep this value
        // until the slice69 chain further down reads it, so no write to slice153 may be placed in
        // between.
        this.state.slice153 = this.state.slice23 & ~this.state.slice31;
        this.state.slice153 = this.state.slice103 ^ this.state.slice153;
        // slice73 is kept until both slice164 chains below read it. Like slice88, it reads
        // slice164 before that field is changed.
        this.state.slice73 = this.state.slice23 & ~this.state.slice61;
        this.state.slice73 = this.state.slice164 ^ this.state.slice73;
        // slice97 is built from slice23 AND NOT slice72, XOR slice28, masked by slice7, XOR
        // slice114. It is folded into slice137, which is then ORed with slice39. slice72, slice28
        // and slice114 are all read at their incoming values, since each is reassigned later from
        // slice122 or slice36 terms.
        this.state.slice97 = this.state.slice23 & ~this.state.slice72;
        this.state.slice97 = this.state.slice28 ^ this.state.slice97;
        this.state.slice97 = this.state.slice7 & this.state.slice97;
        this.state.slice97 = this.state.slice114 ^ this.state.slice97;
        this.state.slice137 = this.state.slice97 ^ this.state.slice137;
        this.state.slice137 |= this.state.slice39;
        // slice97 is rebuilt: (slice23 AND slice61) XOR slice72, masked by NOT slice7, then XORed
        // with slice88. At this point slice88 holds slice164 XOR (slice23 AND slice103). The
        // result reaches slice122 through slice81, which is masked by NOT slice39 and XORed with
        // slice139.
        this.state.slice97 = this.state.slice23 & this.state.slice61;
        this.state.slice97 = this.state.slice72 ^ this.state.slice97;
        this.state.slice97 &= ~this.state.slice7;
        this.state.slice97 = this.state.slice88 ^ this.state.slice97;
        this.state.slice81 = this.state.slice97 ^ this.state.slice81;
        this.state.slice81 &= ~this.state.slice39;
        this.state.slice81 = this.state.slice139 ^ this.state.slice81;
        this.state.slice122 = this.state.slice81 ^ this.state.slice122;
        // With slice122 updated, the steps below form its combinations with slice56, slice108,
        // slice18 and slice20. slice81 and slice139 are overwritten right after being folded into
        // slice122. Several fields are reassigned more than once in this stretch, so each read
        // picks up the nearest earlier assignment.
        this.state.slice81 = this.state.slice56 & ~this.state.slice122;
        this.state.slice139 = this.state.slice108 & ~this.state.slice122;
        // slice97 and slice88 both get slice56 AND slice139, where slice139 is slice108 AND NOT
        // slice122. They later receive different XORs: slice100 goes into slice97 and slice11 goes
        // into slice88.
        this.state.slice97 = this.state.slice56 & this.state.slice139;
        this.state.slice88 = this.state.slice56 & this.state.slice139;
        this.state.slice72 = this.state.slice18 & ~this.state.slice122;
        // slice114 = slice122 AND NOT slice108 is XORed into slice120 first. Only then is it
        // narrowed by slice56 and XORed with slice108, so slice120 gets the unmasked term.
        this.state.slice114 = this.state.slice122 & ~this.state.slice108;
        this.state.slice120 = this.state.slice114 ^ this.state.slice120;
        this.state.slice114 = this.state.slice56 & this.state.slice114;
        this.state.slice114 = this.state.slice108 ^ this.state.slice114;
        this.state.slice28 = this.state.slice122 & this.state.slice20;
        // slice11 holds slice122 XOR slice108 until it is reassigned to slice122 AND slice18, and
        // every read of slice11 in between uses the XOR. For example, slice122=1, slice108=1 gives
        // slice11=0, so slice157 becomes slice56 and slice148 becomes 1.
        this.state.slice11 = this.state.slice122 ^ this.state.slice108;
        this.state.slice157 = this.state.slice11 ^ this.state.slice56;
        this.state.slice148 = this.state.slice56 & this.state.slice11;
        this.state.slice148 = this.state.slice122 ^ this.state.slice148;
        this.state.slice88 = this.state.slice11 ^ this.state.slice88;
        // slice146 becomes slice11 AND NOT slice56 by the same (x AND y) XOR y rule, while
        // slice118 gets slice56 AND NOT slice11 directly.
        this.state.slice146 = this.state.slice56 & this.state.slice11;
        this.state.slice146 = this.state.slice11 ^ this.state.slice146;
        this.state.slice118 = this.state.slice56 & ~this.state.slice11;
        // slice117 and slice139 both start as slice56 AND slice122 but receive different XORs.
        // slice117 gets the old slice139 and slice139 gets the slice11 XOR. The slice117 step must
        // therefore run before slice139 is reassigned.
        this.state.slice117 = this.state.slice56 & this.state.slice122;
        this.state.slice117 = this.state.slice139 ^ this.state.slice117;
        this.state.slice139 = this.state.slice56 & this.state.slice122;
        this.state.slice139 = this.state.slice11 ^ this.state.slice139;
        // slice100 = slice108 OR slice122 feeds slice118 and slice97. slice74 then becomes slice56
        // AND NOT (slice100 AND NOT slice108), which is slice56 AND NOT (slice122 AND NOT
        // slice108), before it is XORed with slice11.
        this.state.slice100 = this.state.slice108 | this.state.slice122;
        this.state.slice118 = this.state.slice100 ^ this.state.slice118;
        this.state.slice97 = this.state.slice100 ^ this.state.slice97;
        this.state.slice74 = this.state.slice100 & ~this.state.slice108;
        this.state.slice74 = this.state.slice56 & ~this.state.slice74;
        this.state.slice74 = this.state.slice11 ^ this.state.slice74;
        // slice11 switches to slice122 AND slice18. It is not read again until the slice119 XOR
        // after slice36 is updated, where it collects more terms.
        this.state.slice11 = this.state.slice122 & this.state.slice18;
        this.state.slice94 = this.state.slice56 & this.state.slice122;
        // slice66 = slice122 AND slice108 drives four terms. slice87 becomes (slice56 AND NOT
        // slice66) XOR slice66, which equals slice56 OR slice66. slice128 becomes slice108 AND NOT
        // slice66. slice95 and slice25 both start from slice56 AND slice66.
        this.state.slice66 = this.state.slice122 & this.state.slice108;
        this.state.slice87 = this.state.slice56 & ~this.state.slice66;
        this.state.slice87 = this.state.slice66 ^ this.state.slice87;
        this.state.slice128 = this.state.slice108 & ~this.state.slice66;
        // slice81 still holds slice56 AND NOT slice122 from just after the slice122 update. XORing
        // slice128 into it gives a value that is read again once slice36 is updated.
        this.state.slice81 = this.state.slice128 ^ this.state.slice81;
        this.state.slice95 = this.state.slice56 & this.state.slice66;
        this.state.slice25 = this.state.slice56 & this.state.slice66;
        this.state.slice25 = this.state.slice122 ^ this.state.slice25;
        // The code returns to slice23 selector terms. slice76 becomes (slice23 AND NOT slice109)
        // XOR slice103, and then slice164 absorbs slice23. slice103 and slice109 still hold their
        // incoming values, since both are reassigned only further below.
        this.state.slice76 = this.state.slice23 & ~this.state.slice109;
        this.state.slice76 = this.state.slice103 ^ this.state.slice76;
        this.state.slice164 ^= this.state.slice23;
        // slice69 and slice152 both start from slice164 OR slice7 but take different XORs. The
        // slice69 step reads slice152 before slice152 is rebuilt, so the two assignments cannot be
        // swapped.
        this.state.slice69 = this.state.slice164 | this.state.slice7;
        this.state.slice69 = this.state.slice152 ^ this.state.slice69;
        this.state.slice152 = this.state.slice164 | this.state.slice7;
        this.state.slice152 = this.state.slice76 ^ this.state.slice152;
        this.state.slice152 = this.state.slice15 | this.state.slice152;
        // slice164 is narrowed by NOT slice7, XORed with slice73, ORed with slice15 and XORed with
        // slice69. slice15 is read here with its incoming value, so this must run before slice15
        // is updated near the end of transform.
        this.state.slice164 &= ~this.state.slice7;
        this.state.slice164 = this.state.slice73 ^ this.state.slice164;
        this.state.slice164 = this.state.slice15 | this.state.slice164;
        this.state.slice164 = this.state.slice69 ^ this.state.slice164;
        // slice69 is reused: (slice23 AND NOT slice103) XOR slice109, masked by NOT slice7, then
        // XORed with the slice153 formed from the slice31 term. It joins slice152, which is masked
        // by NOT slice39 and XORed with slice164 before updating slice54.
        this.state.slice69 = this.state.slice23 & ~this.state.slice103;
        this.state.slice69 = this.state.slice109 ^ this.state.slice69;
        this.state.slice69 &= ~this.state.slice7;
        this.state.slice69 = this.state.slice153 ^ this.state.slice69;
        this.state.slice152 = this.state.slice69 ^ this.state.slice152;
        this.state.slice152 &= ~this.state.slice39;
        this.state.slice152 = this.state.slice164 ^ this.state.slice152;
        this.state.slice54 = this.state.slice152 ^ this.state.slice54;
        // The new slice54 is combined at once with slice30 and slice46. slice164 keeps slice54 AND
        // NOT slice46 unchanged until slice118 reads it after slice0 is updated.
        this.state.slice152 = this.state.slice54 | this.state.slice30;
        this.state.slice164 = this.state.slice54 & ~this.state.slice46;
        // This is a third slice69 value, (slice23 AND NOT slice103 AND NOT slice7) XOR slice73. It
        // passes through slice141 and slice137 into slice50. slice137 here still carries the
        // slice97 term ORed with slice39.
        this.state.slice69 = this.state.slice23 & ~this.state.slice103;
        this.state.slice69 &= ~this.state.slice7;
        this.state.slice69 = this.state.slice73 ^ this.state.slice69;
        this.state.slice141 = this.state.slice69 ^ this.state.slice141;
        this.state.slice137 = this.state.slice141 ^ this.state.slice137;
        this.state.slice50 = this.state.slice137 ^ this.state.slice50;
        // With slice50 updated, the steps below combine it with slice26, slice4, slice34 and the
        // terms built from those two at the start. Several of those terms are reassigned inside
        // this stretch, so the order of reads and writes decides which version each step sees.
        this.state.slice137 = this.state.slice50 | this.state.slice26;
        this.state.slice137 = this.state.slice143 ^ this.state.slice137;
        // slice141 must read slice137 before the next line clears the slice34 bits from it. Both
        // use (slice50 OR slice26) XOR slice143.
        this.state.slice141 = this.state.slice34 & ~this.state.slice137;
        this.state.slice137 &= ~this.state.slice34;
        this.state.slice69 = this.state.slice125 & ~this.state.slice50;
        this.state.slice69 = this.state.slice104 ^ this.state.slice69;
        this.state.slice69 &= ~this.state.slice34;
        this.state.slice69 = this.state.slice50 ^ this.state.slice69;
        this.state.slice73 = this.state.slice50 | this.state.slice102;
        this.state.slice73 = this.state.slice58 ^ this.state.slice73;
        this.state.slice73 = this.state.slice34 & this.state.slice73;
        // slice153 = (slice4 AND NOT slice50) XOR slice4, which equals slice4 AND slice50.
        // slice4=1, slice50=1 gives 0 XOR 1 = 1, and slice4=1, slice50=0 gives 1 XOR 1 = 0. The
        // AND-NOT is recomputed two steps later because this line overwrote it.
        this.state.slice153 = this.state.slice4 & ~this.state.slice50;
        this.state.slice153 = this.state.slice4 ^ this.state.slice153;
        this.state.slice116 = this.state.slice153 ^ this.state.slice116;
        this.state.slice153 = this.state.slice4 & ~this.state.slice50;
        this.state.slice153 = this.state.slice48 ^ this.state.slice153;
        this.state.slice126 = this.state.slice153 ^ this.state.slice126;
        this.state.slice73 = this.state.slice153 ^ this.state.slice73;
        this.state.slice153 = this.state.slice50 | this.state.slice48;
        this.state.slice153 = this.state.slice102 ^ this.state.slice153;
        this.state.slice153 &= ~this.state.slice34;
        // slice109 and slice76 are both slice48 XOR (slice50 OR another term), using slice58 and
        // slice125 respectively. slice109 is consumed by the slice104 step below. slice76 stays
        // untouched until the slice42 terms read it.
        this.state.slice109 = this.state.slice50 | this.state.slice58;
        this.state.slice109 = this.state.slice48 ^ this.state.slice109;
        this.state.slice76 = this.state.slice50 | this.state.slice125;
        this.state.slice76 = this.state.slice48 ^ this.state.slice76;
        this.state.slice77 = this.state.slice125 & ~this.state.slice50;
        this.state.slice77 = this.state.slice26 ^ this.state.slice77;
        this.state.slice77 &= this.state.slice34;
        this.state.slice163 = this.state.slice143 & ~this.state.slice50;
        this.state.slice163 = this.state.slice104 ^ this.state.slice163;
        this.state.slice163 &= ~this.state.slice34;
        // slice58 still holds slice4 AND slice26 here. It is ORed with slice50, XORed with slice26
        // and fed into slice141, and only then is it masked by NOT slice34 and XORed with slice50.
        this.state.slice58 = this.state.slice50 | this.state.slice58;
        this.state.slice58 = this.state.slice26 ^ this.state.slice58;
        this.state.slice141 = this.state.slice58 ^ this.state.slice141;
        this.state.slice58 &= ~this.state.slice34;
        this.state.slice58 = this.state.slice50 ^ this.state.slice58;
        // slice104 is rebuilt as (slice50 OR slice125) XOR slice26. slice112 takes its AND with
        // slice34 before slice104 is widened to its OR with slice34 and XORed with slice109.
        this.state.slice104 = this.state.slice50 | this.state.slice125;
        this.state.slice104 = this.state.slice26 ^ this.state.slice104;
        this.state.slice112 = this.state.slice34 & this.state.slice104;
        this.state.slice104 = this.state.slice34 | this.state.slice104;
        this.state.slice104 = this.state.slice109 ^ this.state.slice104;
        // slice102 is widened by slice50 and XORed with slice125, and slice125 is then narrowed by
        // NOT slice50. slice153, slice112, slice163 and slice161 absorb these values.
        this.state.slice102 = this.state.slice50 | this.state.slice102;
        this.state.slice102 = this.state.slice125 ^ this.state.slice102;
        this.state.slice153 = this.state.slice102 ^ this.state.slice153;
        this.state.slice112 = this.state.slice102 ^ this.state.slice112;
        this.state.slice125 &= ~this.state.slice50;
        this.state.slice163 = this.state.slice125 ^ this.state.slice163;
        this.state.slice161 = this.state.slice125 ^ this.state.slice161;
        // slice48 still holds slice26 XOR slice4 from the start. This masking comes after every
        // earlier read of that value in this stretch. slice80 is likewise narrowed only after
        // slice48 has read it.
        this.state.slice48 &= ~this.state.slice50;
        this.state.slice48 = this.state.slice143 ^ this.state.slice48;
        this.state.slice48 &= ~this.state.slice34;
        this.state.slice48 = this.state.slice80 ^ this.state.slice48;
        this.state.slice80 &= ~this.state.slice50;
        this.state.slice137 = this.state.slice80 ^ this.state.slice137;
        // slice103 is reassigned here for the first time, to slice23 AND slice103 masked by NOT
        // slice7. It is then folded, with slice39 and slice27, into slice32. slice27 still carries
        // the slice61 and slice109 selector terms.
        this.state.slice103 = this.state.slice23 & this.state.slice103;
        this.state.slice103 &= ~this.state.slice7;
        this.state.slice144 = this.state.slice103 ^ this.state.slice144;
        this.state.slice144 = this.state.slice39 | this.state.slice144;
        this.state.slice144 = this.state.slice27 ^ this.state.slice144;
        this.state.slice32 = this.state.slice144 ^ this.state.slice32;
        // With slice32 updated, the steps below combine it with slice40, slice135, slice149,
        // slice16 and slice8, reusing the slice135 copies made near the start.
        this.state.slice144 = this.state.slice16 & this.state.slice32;
        this.state.slice27 = this.state.slice32 & ~this.state.slice40;
        // slice103 and slice27 both get slice135 AND slice27, where slice27 is slice32 AND NOT
        // slice40. slice151 must read the un-ANDed slice27 in between, which is why slice27 is
        // overwritten last of the three.
        this.state.slice103 = this.state.slice135 & this.state.slice27;
        this.state.slice151 = this.state.slice27 ^ this.state.slice151;
        // slice80 and slice143 both hold slice149 AND slice151 and are extended differently later.
        // slice125 = (slice149 AND NOT slice151) XOR slice151 equals slice149 OR slice151:
        // slice151=1 gives 1 whatever slice149 is, and slice151=0 gives slice149.
        this.state.slice80 = this.state.slice149 & this.state.slice151;
        this.state.slice143 = this.state.slice149 & this.state.slice151;
        this.state.slice125 = this.state.slice149 & ~this.state.slice151;
        this.state.slice125 = this.state.slice151 ^ this.state.slice125;
        this.state.slice27 = this.state.slice135 & this.state.slice27;
        this.state.slice102 = this.state.slice16 & ~this.state.slice32;
        this.state.slice102 &= this.state.slice8;
        // slice109 = slice32 OR slice40 is XORed into slice111, which still holds slice135 AND NOT
        // slice40. The result is split by slice149 into slice93, slice90 and a narrowed slice111.
        this.state.slice109 = this.state.slice32 | this.state.slice40;
        this.state.slice111 = this.state.slice109 ^ this.state.slice111;
        this.state.slice93 = this.state.slice149 & this.state.slice111;
        this.state.slice90 = this.state.slice149 & ~this.state.slice111;
        this.state.slice90 = this.state.slice151 ^ this.state.slice90;
        this.state.slice111 &= ~this.state.slice149;
        // slice151 is reassigned to slice149 AND NOT slice109 only after slice90 has read its
        // previous value.
        this.state.slice151 = this.state.slice149 & ~this.state.slice109;
        this.state.slice150 = this.state.slice135 & this.state.slice109;
        this.state.slice151 = this.state.slice150 ^ this.state.slice151;
        // slice150 becomes (slice109 XOR slice135) AND NOT slice149. slice92 and slice1 follow
        // from slice109 and slice40, and slice1 is then split by slice149 into slice78, from the
        // complement, and slice1 itself.
        this.state.slice150 = this.state.slice109 ^ this.state.slice135;
        this.state.slice150 &= ~this.state.slice149;
        this.state.slice92 = this.state.slice135 & ~this.state.slice109;
        this.state.slice92 = this.state.slice40 ^ this.state.slice92;
        this.state.slice143 = this.state.slice92 ^ this.state.slice143;
        this.state.slice92 = this.state.slice109 & ~this.state.slice40;
        this.state.slice1 = this.state.slice92 ^ this.state.slice135;
        this.state.slice78 = this.state.slice149 & ~this.state.slice1;
        this.state.slice1 = this.state.slice149 & this.state.slice1;
        // slice103, still slice135 AND slice32 AND NOT slice40, absorbs slice92 and is folded into
        // slice111 and slice13. slice13 keeps this value until the slice24 selector terms read it.
        this.state.slice103 = this.state.slice92 ^ this.state.slice103;
        this.state.slice111 = this.state.slice103 ^ this.state.slice111;
        this.state.slice13 = this.state.slice103 ^ this.state.slice13;
        // slice92 is reused. (slice16 AND NOT slice32) XOR slice32 equals slice16 OR slice32, and
        // the final AND-NOT leaves slice8 AND NOT (slice16 OR slice32). For example, slice16=0,
        // slice32=0, slice8=1 gives 1.
        this.state.slice92 = this.state.slice16 & ~this.state.slice32;
        this.state.slice92 = this.state.slice32 ^ this.state.slice92;
        this.state.slice92 = this.state.slice8 & ~this.state.slice92;
        this.state.slice86 = this.state.slice16 & this.state.slice32;
        this.state.slice166 = this.state.slice40 & this.state.slice32;
        this.state.slice166 = this.state.slice135 & this.state.slice166;
        // slice167 = slice32 XOR slice40 drives slice168, slice64, slice106 and slice109. slice64
        // takes two XORs, first slice167 and then slice149, on top of its value slice135 AND NOT
        // slice40.
        this.state.slice167 = this.state.slice32 ^ this.state.slice40;
        this.state.slice168 = this.state.slice135 & ~this.state.slice167;
        this.state.slice64 = this.state.slice167 ^ this.state.slice64;
        this.state.slice64 ^= this.state.slice149;
        this.state.slice106 = this.state.slice167 ^ this.state.slice106;
        this.state.slice80 = this.state.slice106 ^ this.state.slice80;
        // slice106 is reassigned only after slice80 has read the XOR form on the line above. The
        // new value is (slice135 AND NOT slice167) XOR slice109, narrowed by slice149.
        this.state.slice106 = this.state.slice135 & ~this.state.slice167;
        this.state.slice106 = this.state.slice109 ^ this.state.slice106;
        this.state.slice106 = this.state.slice149 & this.state.slice106;
        this.state.slice109 = this.state.slice135 & ~this.state.slice167;
        this.state.slice109 = this.state.slice167 ^ this.state.slice109;
        this.state.slice78 = this.state.slice109 ^ this.state.slice78;
        // slice109 changes to slice40 AND NOT slice32 and feeds slice168, slice106 and slice27.
        // slice27 then passes into slice150, slice1 and slice93 before it is rebuilt from
        // slice135, slice32 and slice149.
        this.state.slice109 = this.state.slice40 & ~this.state.slice32;
        this.state.slice168 = this.state.slice109 ^ this.state.slice168;
        this.state.slice106 = this.state.slice168 ^ this.state.slice106;
        this.state.slice27 = this.state.slice109 ^ this.state.slice27;
        this.state.slice150 = this.state.slice27 ^ this.state.slice150;
        this.state.slice1 = this.state.slice27 ^ this.state.slice1;
        this.state.slice93 = this.state.slice27 ^ this.state.slice93;
        this.state.slice27 = this.state.slice135 & ~this.state.slice32;
        this.state.slice27 = this.state.slice149 & ~this.state.slice27;
        this.state.slice27 = this.state.slice166 ^ this.state.slice27;
        this.state.slice166 = this.state.slice8 & ~this.state.slice32;
        // A separate chain starts here. slice60, slice6 (still old slice6 AND NOT slice44),
        // slice52 and slice83 combine into slice109, which reaches slice3 through slice98.
        this.state.slice109 = this.state.slice60 & ~this.state.slice6;
        this.state.slice109 = this.state.slice52 & ~this.state.slice109;
        this.state.slice60 = this.state.slice6 & this.state.slice60;
        this.state.slice60 = this.state.slice83 ^ this.state.slice60;
        this.state.slice109 = this.state.slice60 ^ this.state.slice109;
        this.state.slice98 = this.state.slice109 ^ this.state.slice98;
        this.state.slice3 = this.state.slice98 ^ this.state.slice3;
        // With slice3 updated, the steps below combine it with slice134, slice49, slice96,
        // slice41, slice57 and slice154. Each of a set of fields is ORed or AND-NOTed with slice3
        // and XORed with a partner. slice134, slice49 and slice96 keep their incoming values
        // throughout this stretch.
        this.state.slice147 &= ~this.state.slice3;
        this.state.slice147 = this.state.slice35 ^ this.state.slice147;
        this.state.slice147 = this.state.slice154 & ~this.state.slice147;
        // slice35 reads slice142 and slice19 at their incoming values. slice142 is reassigned
        // later from slice38 terms, and slice19 is reassigned by XOR with the slice106 chain.
        this.state.slice35 = this.state.slice142 & ~this.state.slice3;
        this.state.slice35 = this.state.slice19 ^ this.state.slice35;
        this.state.slice35 &= this.state.slice154;
        this.state.slice98 = this.state.slice49 & this.state.slice3;
        this.state.slice98 &= ~this.state.slice96;
        // slice109 = slice134 AND slice3 gives slice60 (ANDed with slice49 and masked by NOT
        // slice96), and is then narrowed by slice49 itself. slice60's older value was already
        // consumed by the slice3 chain above.
        this.state.slice109 = this.state.slice134 & this.state.slice3;
        this.state.slice60 = this.state.slice49 & this.state.slice109;
        this.state.slice60 &= ~this.state.slice96;
        this.state.slice109 = this.state.slice49 & this.state.slice109;
        // slice136 and slice17 each OR in slice3 and XOR a partner read at its incoming value,
        // slice123 or slice133. slice82 is cleared where slice3 is set, XORed with slice68, masked
        // by slice154 and XORed with slice136.
        this.state.slice136 = this.state.slice3 | this.state.slice136;
        this.state.slice136 = this.state.slice123 ^ this.state.slice136;
        this.state.slice17 = this.state.slice3 | this.state.slice17;
        this.state.slice17 = this.state.slice133 ^ this.state.slice17;
        this.state.slice82 &= ~this.state.slice3;
        this.state.slice82 = this.state.slice68 ^ this.state.slice82;
        this.state.slice82 = this.state.slice154 & ~this.state.slice82;
        this.state.slice82 = this.state.slice136 ^ this.state.slice82;
        // slice136 is reused as scratch several times here: slice134 AND NOT slice3; then slice3
        // OR that, which equals slice3 OR slice134; then slice49 AND that, XOR slice3. slice68,
        // slice133 and slice109 read the first value and slice123 reads the second, each before
        // the next reassignment.
        this.state.slice136 = this.state.slice134 & ~this.state.slice3;
        this.state.slice68 = this.state.slice49 & this.state.slice136;
        this.state.slice133 = this.state.slice49 & this.state.slice136;
        this.state.slice109 = this.state.slice136 ^ this.state.slice109;
        this.state.slice109 &= ~this.state.slice96;
        this.state.slice136 = this.state.slice3 | this.state.slice136;
        this.state.slice123 = this.state.slice49 & this.state.slice136;
        this.state.slice136 = this.state.slice49 & this.state.slice136;
        this.state.slice136 = this.state.slice3 ^ this.state.slice136;
        this.state.slice98 = this.state.slice136 ^ this.state.slice98;
        // slice136 is now slice3 AND NOT slice134. For slice3=1, slice134=0 this is 1, so slice83
        // becomes slice49 AND NOT 1 = 0 and slice52 becomes 1 AND NOT 1 = 0. slice68 is pushed
        // through slice96, slice3 and slice41.
        this.state.slice136 = this.state.slice3 & ~this.state.slice134;
        this.state.slice68 = this.state.slice136 ^ this.state.slice68;
        this.state.slice68 = this.state.slice96 & this.state.slice68;
        this.state.slice68 = this.state.slice3 ^ this.state.slice68;
        this.state.slice68 = this.state.slice41 & this.state.slice68;
        this.state.slice83 = this.state.slice49 & ~this.state.slice136;
        this.state.slice6 = this.state.slice136 & ~this.state.slice96;
        this.state.slice52 = this.state.slice3 & ~this.state.slice136;
        // slice168 = slice49 AND NOT slice52 must read slice52 before slice52 is reassigned from
        // slice170 below. slice167 and slice169 build a slice41-masked term from slice136 and
        // slice96.
        this.state.slice168 = this.state.slice49 & ~this.state.slice52;
        this.state.slice167 = this.state.slice49 & ~this.state.slice136;
        this.state.slice167 = this.state.slice136 ^ this.state.slice167;
        this.state.slice169 = this.state.slice96 & ~this.state.slice167;
        this.state.slice169 = this.state.slice167 ^ this.state.slice169;
        this.state.slice169 = this.state.slice41 & this.state.slice169;
        this.state.slice6 = this.state.slice167 ^ this.state.slice6;
        this.state.slice65 = this.state.slice136 ^ this.state.slice65;
        this.state.slice65 = this.state.slice41 & ~this.state.slice65;
        this.state.slice65 = this.state.slice6 ^ this.state.slice65;
        this.state.slice65 = this.state.slice57 & ~this.state.slice65;
        // slice6 is reused. slice134 OR slice3 sets slice136, ORed with slice96, before slice6 is
        // narrowed by NOT slice49 and XORed with slice134.
        this.state.slice6 = this.state.slice134 | this.state.slice3;
        this.state.slice136 = this.state.slice6 | this.state.slice96;
        this.state.slice6 = this.state.slice49 & ~this.state.slice6;
        this.state.slice6 = this.state.slice134 ^ this.state.slice6;
        this.state.slice167 = this.state.slice6 & ~this.state.slice96;
        this.state.slice167 = this.state.slice134 ^ this.state.slice167;
        this.state.slice167 = this.state.slice41 & ~this.state.slice167;
        // slice170 and slice171 start from the same slice49 AND slice3 but XOR different fields,
        // slice52 and slice134. slice52 is reassigned from slice170 XOR slice96 before slice170 is
        // ORed with slice96, so those two assignments cannot swap.
        this.state.slice170 = this.state.slice49 & this.state.slice3;
        this.state.slice170 = this.state.slice52 ^ this.state.slice170;
        this.state.slice52 = this.state.slice170 ^ this.state.slice96;
        this.state.slice170 |= this.state.slice96;
        this.state.slice171 = this.state.slice49 & this.state.slice3;
        this.state.slice171 = this.state.slice134 ^ this.state.slice171;
        this.state.slice136 = this.state.slice171 ^ this.state.slice136;
        this.state.slice136 = this.state.slice41 & ~this.state.slice136;
        // slice59 is cleared where slice3 is set and XORed with slice145's incoming value. Only
        // then is slice145 reassigned to slice134 XOR slice3, which slice171, slice52, slice168
        // and slice83 read.
        this.state.slice59 &= ~this.state.slice3;
        this.state.slice59 = this.state.slice145 ^ this.state.slice59;
        this.state.slice145 = this.state.slice134 ^ this.state.slice3;
        this.state.slice171 = this.state.slice49 & ~this.state.slice145;
        this.state.slice171 = this.state.slice96 & this.state.slice171;
        this.state.slice171 = this.state.slice3 ^ this.state.slice171;
        this.state.slice171 = this.state.slice41 & ~this.state.slice171;
        this.state.slice171 = this.state.slice52 ^ this.state.slice171;
        this.state.slice52 = this.state.slice145 & ~this.state.slice96;
        this.state.slice52 = this.state.slice6 ^ this.state.slice52;
        this.state.slice52 = this.state.slice41 & this.state.slice52;
        this.state.slice52 = this.state.slice60 ^ this.state.slice52;
        this.state.slice52 = this.state.slice57 & ~this.state.slice52;
        this.state.slice168 = this.state.slice145 ^ this.state.slice168;
        this.state.slice170 = this.state.slice168 ^ this.state.slice170;
        this.state.slice68 = this.state.slice170 ^ this.state.slice68;
        this.state.slice83 = this.state.slice145 ^ this.state.slice83;
        this.state.slice136 = this.state.slice83 ^ this.state.slice136;
        // slice136 is masked by slice57, XORed with slice171 and folded into slice36. slice36 held
        // its incoming value until now, so every earlier read of it used that value.
        this.state.slice136 &= this.state.slice57;
        this.state.slice136 = this.state.slice171 ^ this.state.slice136;
        this.state.slice36 = this.state.slice136 ^ this.state.slice36;
        // With slice36 updated, the steps below OR or AND-NOT it with terms built after slice122
        // was updated, and mask many results by slice132, slice12 or slice124. transform never
        // assigns slice132 or slice124, and it assigns slice12 only in the early slice97 chain.
        this.state.slice114 = this.state.slice36 | this.state.slice114;
        this.state.slice114 = this.state.slice120 ^ this.state.slice114;
        this.state.slice114 = this.state.slice132 & this.state.slice114;
        // slice95 ORs in slice36 and XORs slice88, which still holds the value formed after
        // slice122 was updated. Only afterwards is slice88 reused for the slice157 and slice25
        // term, so this order is required.
        this.state.slice95 = this.state.slice36 | this.state.slice95;
        this.state.slice95 = this.state.slice88 ^ this.state.slice95;
        this.state.slice88 = this.state.slice36 | this.state.slice157;
        this.state.slice88 = this.state.slice25 ^ this.state.slice88;
        this.state.slice88 = this.state.slice132 & ~this.state.slice88;
        this.state.slice128 = this.state.slice36 | this.state.slice128;
        this.state.slice128 = this.state.slice81 ^ this.state.slice128;
        this.state.slice100 = this.state.slice36 | this.state.slice100;
        this.state.slice100 = this.state.slice120 ^ this.state.slice100;
        this.state.slice100 = this.state.slice132 & ~this.state.slice100;
        this.state.slice100 = this.state.slice128 ^ this.state.slice100;
        // slice128 is reused several times in this stretch. First it is (slice139 AND NOT slice36)
        // XOR slice74, read by slice88. Next it is ((slice36 OR slice18) XOR slice20) AND
        // slice122. Further down it is XORed with slice87 and masked by slice12.
        this.state.slice128 = this.state.slice139 & ~this.state.slice36;
        this.state.slice128 = this.state.slice74 ^ this.state.slice128;
        this.state.slice88 = this.state.slice128 ^ this.state.slice88;
        // slice127 reads slice18 before slice18 is reassigned near the end of this stretch. Every
        // read of slice18 above that reassignment sees the incoming value.
        this.state.slice127 &= ~this.state.slice36;
        this.state.slice127 = this.state.slice18 ^ this.state.slice127;
        this.state.slice127 = this.state.slice122 | this.state.slice127;
        this.state.slice128 = this.state.slice36 | this.state.slice18;
        this.state.slice128 = this.state.slice20 ^ this.state.slice128;
        this.state.slice128 = this.state.slice122 & this.state.slice128;
        this.state.slice81 = this.state.slice36 | this.state.slice81;
        this.state.slice81 = this.state.slice87 ^ this.state.slice81;
        this.state.slice81 = this.state.slice132 & this.state.slice81;
        // slice87 here is slice18 XOR (slice113 AND NOT slice36) and is consumed when slice113 is
        // finished. slice113 itself is read at its incoming value before being narrowed by NOT
        // slice36.
        this.state.slice87 = this.state.slice113 & ~this.state.slice36;
        this.state.slice87 = this.state.slice18 ^ this.state.slice87;
        this.state.slice146 = this.state.slice36 | this.state.slice146;
        this.state.slice146 = this.state.slice157 ^ this.state.slice146;
        // slice119 is ORed with slice36 and XORed with slice20. It feeds slice11 now and slice18
        // later, and it is not changed in between.
        this.state.slice119 = this.state.slice36 | this.state.slice119;
        this.state.slice119 = this.state.slice20 ^ this.state.slice119;
        this.state.slice11 = this.state.slice119 ^ this.state.slice11;
        this.state.slice11 = this.state.slice12 & ~this.state.slice11;
        // slice157 is reused: (slice36 OR slice140) XOR slice155 goes into slice72 and slice28
        // before slice157 becomes a slice97 and slice132 term. slice155 is read at its incoming
        // value before it is reassigned just below.
        this.state.slice157 = this.state.slice36 | this.state.slice140;
        this.state.slice157 = this.state.slice155 ^ this.state.slice157;
        this.state.slice72 = this.state.slice157 ^ this.state.slice72;
        this.state.slice72 = this.state.slice12 & ~this.state.slice72;
        this.state.slice28 = this.state.slice157 ^ this.state.slice28;
        this.state.slice157 = this.state.slice97 ^ this.state.slice36;
        this.state.slice157 = this.state.slice132 & ~this.state.slice157;
        this.state.slice157 = this.state.slice97 ^ this.state.slice157;
        // slice97 = (slice36 OR slice18) XOR slice4 is used twice. slice155 takes its AND-NOT with
        // slice122, and slice127 takes it by XOR. slice127 at that point carries slice122 OR
        // ((slice127 AND NOT slice36) XOR slice18).
        this.state.slice97 = this.state.slice36 | this.state.slice18;
        this.state.slice97 = this.state.slice4 ^ this.state.slice97;
        this.state.slice155 = this.state.slice97 & ~this.state.slice122;
        this.state.slice155 = this.state.slice4 ^ this.state.slice155;
        this.state.slice155 = this.state.slice12 & this.state.slice155;
        this.state.slice127 = this.state.slice97 ^ this.state.slice127;
        this.state.slice72 = this.state.slice127 ^ this.state.slice72;
        // slice127 and slice72 read the same slice72 value, one ANDing and one ORing it with
        // slice124, so the AND step must run first. For slice72=1, slice124=0 the results are
        // slice127=0 and slice72=1. Both later absorb slice155 and update slice53 and slice63.
        this.state.slice127 = this.state.slice72 & this.state.slice124;
        this.state.slice72 = this.state.slice124 | this.state.slice72;
        // slice94 still holds slice56 AND slice122. It is ANDed with slice36, turned into slice132
        // AND NOT that, and XORed with slice95.
        this.state.slice94 &= this.state.slice36;
        this.state.slice94 = this.state.slice132 & ~this.state.slice94;
        this.state.slice94 = this.state.slice95 ^ this.state.slice94;
        this.state.slice113 &= ~this.state.slice36;
        this.state.slice113 = this.state.slice140 ^ this.state.slice113;
        this.state.slice113 = this.state.slice122 | this.state.slice113;
        this.state.slice113 = this.state.slice87 ^ this.state.slice113;
        this.state.slice11 = this.state.slice113 ^ this.state.slice11;
        // slice113 and slice11 split one value by slice124, with the OR going into slice113 and
        // the AND into slice11. The OR must be taken before slice11 is narrowed in place.
        this.state.slice113 = this.state.slice124 | this.state.slice11;
        this.state.slice11 &= this.state.slice124;
        // slice87 = (slice36 OR slice18) XOR slice18, which equals slice36 AND NOT slice18:
        // slice36=1, slice18=1 gives 1 XOR 1 = 0. slice18 is reassigned from it next, so this is
        // the last read of the incoming slice18.
        this.state.slice87 = this.state.slice36 | this.state.slice18;
        this.state.slice87 = this.state.slice18 ^ this.state.slice87;
        this.state.slice18 = this.state.slice87 | this.state.slice122;
        this.state.slice18 = this.state.slice119 ^ this.state.slice18;
        this.state.slice155 = this.state.slice18 ^ this.state.slice155;
        this.state.slice127 = this.state.slice155 ^ this.state.slice127;
        this.state.slice53 = this.state.slice127 ^ this.state.slice53;
        this.state.slice72 = this.state.slice155 ^ this.state.slice72;
        this.state.slice63 = this.state.slice72 ^ this.state.slice63;
        // slice128 takes slice87 by XOR, is masked by slice12 and is XORed with slice28. slice113
        // and slice11 then absorb it. That updates slice75, and slice11, after an XOR with
        // slice49, is left for the steps after slice44 is updated.
        this.state.slice128 = this.state.slice87 ^ this.state.slice128;
        this.state.slice128 = this.state.slice12 & ~this.state.slice128;
        this.state.slice128 = this.state.slice28 ^ this.state.slice128;
        this.state.slice113 = this.state.slice128 ^ this.state.slice113;
        this.state.slice75 = this.state.slice113 ^ this.state.slice75;
        this.state.slice11 = this.state.slice128 ^ this.state.slice11;
        this.state.slice11 ^= this.state.slice49;
        // slice66 still holds slice122 AND slice108. It becomes slice36 AND NOT that, XOR
        // slice139, and is folded into slice114. slice139 is read here before it is ORed with
        // slice36 two steps later.
        this.state.slice66 = this.state.slice36 & ~this.state.slice66;
        this.state.slice66 = this.state.slice139 ^ this.state.slice66;
        this.state.slice114 = this.state.slice66 ^ this.state.slice114;
        // slice117 is narrowed by NOT slice36, XORed with slice118 and masked by slice132, and is
        // then not read again until slice44 is updated. slice148 is narrowed by NOT slice36,
        // turned into slice132 AND NOT that, and XORed with slice146.
        this.state.slice117 &= ~this.state.slice36;
        this.state.slice117 = this.state.slice118 ^ this.state.slice117;
        this.state.slice117 = this.state.slice132 & ~this.state.slice117;
        this.state.slice139 = this.state.slice36 | this.state.slice139;
        this.state.slice139 = this.state.slice56 ^ this.state.slice139;
        this.state.slice81 = this.state.slice139 ^ this.state.slice81;
        this.state.slice148 &= ~this.state.slice36;
        this.state.slice148 = this.state.slice132 & ~this.state.slice148;
        this.state.slice148 = this.state.slice146 ^ this.state.slice148;
        // slice123, which still holds slice49 AND slice136 from the steps after slice3 was
        // updated, is XORed with slice145. This starts a chain through slice109, slice167 and
        // slice52 into slice105.
        this.state.slice123 = this.state.slice145 ^ this.state.slice123;
        this.state.slice109 = this.state.slice123 ^ this.state.slice109;
        this.state.slice167 = this.state.slice109 ^ this.state.slice167;
        this.state.slice52 = this.state.slice167 ^ this.state.slice52;
        this.state.slice105 = this.state.slice52 ^ this.state.slice105;
        // With slice105 updated, the steps below combine it with slice10, slice34, slice2, slice26
        // and slice135. transform assigns slice10, slice2 and slice26 nowhere in this stretch, so
        // all their reads here see the same values.
        this.state.slice71 = this.state.slice105 ^ this.state.slice71;
        this.state.slice71 &= ~this.state.slice2;
        // slice52 = (slice10 AND NOT slice105) XOR slice105 equals slice10 OR slice105, and it is
        // then ANDed with slice26. For example, slice105=0, slice10=1, slice26=1 gives 1.
        this.state.slice52 = this.state.slice10 & ~this.state.slice105;
        this.state.slice52 = this.state.slice105 ^ this.state.slice52;
        this.state.slice52 = this.state.slice26 & this.state.slice52;
        this.state.slice167 = this.state.slice10 & ~this.state.slice105;
        // slice109 = slice34 XOR slice105 is kept until slice155 reads it near the end of this
        // stretch. slice118 = slice34 OR slice105 is used widely before it is narrowed by NOT
        // slice105.
        this.state.slice109 = this.state.slice34 ^ this.state.slice105;
        this.state.slice123 = this.state.slice10 & ~this.state.slice109;
        this.state.slice146 = this.state.slice10 & this.state.slice105;
        this.state.slice139 = this.state.slice26 & ~this.state.slice105;
        this.state.slice118 = this.state.slice34 | this.state.slice105;
        this.state.slice71 = this.state.slice118 ^ this.state.slice71;
        this.state.slice71 = this.state.slice26 & this.state.slice71;
        this.state.slice66 = this.state.slice118 & ~this.state.slice2;
        // slice128 and slice113 read slice118 and slice10. slice28 is built from (slice10 AND
        // slice118) XOR slice105, ORed with slice2 and XORed with slice128, so slice128 must be
        // formed first.
        this.state.slice128 = this.state.slice118 ^ this.state.slice10;
        this.state.slice113 = this.state.slice10 & this.state.slice118;
        this.state.slice123 = this.state.slice118 ^ this.state.slice123;
        this.state.slice123 = this.state.slice2 & ~this.state.slice123;
        this.state.slice28 = this.state.slice10 & this.state.slice118;
        this.state.slice28 = this.state.slice105 ^ this.state.slice28;
        this.state.slice28 = this.state.slice2 | this.state.slice28;
        this.state.slice28 = this.state.slice128 ^ this.state.slice28;
        this.state.slice128 = this.state.slice10 & ~this.state.slice118;
        this.state.slice128 &= ~this.state.slice2;
        // slice118 becomes slice34 AND NOT slice105, since (slice34 OR slice105) AND NOT slice105
        // clears every slice105 bit. It is XORed into slice167, which still holds slice10 AND NOT
        // slice105.
        this.state.slice118 &= ~this.state.slice105;
        this.state.slice167 = this.state.slice118 ^ this.state.slice167;
        this.state.slice87 = this.state.slice2 | this.state.slice167;
        this.state.slice43 = this.state.slice167 ^ this.state.slice43;
        this.state.slice43 = this.state.slice26 & this.state.slice43;
        // slice167 is reused as slice105 AND slice34 and drives slice158, slice113, slice70,
        // slice123 and slice146. slice158 reads its own incoming value here before it is rebuilt
        // from slice70.
        this.state.slice167 = this.state.slice105 & this.state.slice34;
        this.state.slice158 = this.state.slice167 ^ this.state.slice158;
        this.state.slice158 &= ~this.state.slice2;
        this.state.slice158 = this.state.slice118 ^ this.state.slice158;
        this.state.slice113 = this.state.slice167 ^ this.state.slice113;
        this.state.slice118 = this.state.slice2 | this.state.slice113;
        // slice70 XOR slice167 feeds slice72 and slice155 before slice158 is rebuilt from the same
        // slice70. slice70 is narrowed by NOT slice2 in place only after those reads.
        this.state.slice70 = this.state.slice167 ^ this.state.slice70;
        this.state.slice72 = this.state.slice70 & ~this.state.slice2;
        this.state.slice155 = this.state.slice2 | this.state.slice70;
        this.state.slice155 = this.state.slice26 & ~this.state.slice155;
        this.state.slice155 = this.state.slice158 ^ this.state.slice155;
        this.state.slice155 = this.state.slice135 & ~this.state.slice155;
        this.state.slice158 = this.state.slice70 & ~this.state.slice2;
        this.state.slice158 = this.state.slice167 ^ this.state.slice158;
        this.state.slice70 &= ~this.state.slice2;
        this.state.slice70 = this.state.slice113 ^ this.state.slice70;
        this.state.slice70 = this.state.slice26 & this.state.slice70;
        this.state.slice70 = this.state.slice123 ^ this.state.slice70;
        // The slice135-masked slice70 is XORed with slice139. slice139 is slice26 AND NOT slice105
        // plus the slice87 and slice146 terms. The sum updates slice39, so reads of slice39 above
        // used its incoming value and reads below see the new one.
        this.state.slice70 = this.state.slice135 & ~this.state.slice70;
        this.state.slice123 = this.state.slice10 & this.state.slice167;
        this.state.slice123 = this.state.slice167 ^ this.state.slice123;
        this.state.slice146 = this.state.slice167 ^ this.state.slice146;
        this.state.slice87 = this.state.slice146 ^ this.state.slice87;
        this.state.slice139 = this.state.slice87 ^ this.state.slice139;
        this.state.slice70 = this.state.slice139 ^ this.state.slice70;
        this.state.slice39 = this.state.slice70 ^ this.state.slice39;
        // slice167 takes slice10 by XOR, giving (slice105 AND slice34) XOR slice10, and feeds
        // slice72, slice28 and slice66. The slice28 result updates slice134, so reads of slice134
        // after that point see the new value.
        this.state.slice167 ^= this.state.slice10;
        this.state.slice72 = this.state.slice167 ^ this.state.slice72;
        this.state.slice72 = this.state.slice26 & ~this.state.slice72;
        this.state.slice72 = this.state.slice28 ^ this.state.slice72;
        this.state.slice28 = this.state.slice167 & ~this.state.slice2;
        this.state.slice28 = this.state.slice123 ^ this.state.slice28;
        this.state.slice28 = this.state.slice26 & this.state.slice28;
        this.state.slice28 = this.state.slice158 ^ this.state.slice28;
        this.state.slice28 = this.state.slice135 & ~this.state.slice28;
        this.state.slice28 = this.state.slice72 ^ this.state.slice28;
        this.state.slice134 = this.state.slice28 ^ this.state.slice134;
        // slice66 still holds slice118 AND NOT slice2, taken while slice118 was slice34 OR
        // slice105. Its XOR with slice167 is carried through slice71 and slice155 into slice45.
        this.state.slice66 = this.state.slice167 ^ this.state.slice66;
        this.state.slice71 = this.state.slice66 ^ this.state.slice71;
        this.state.slice155 = this.state.slice71 ^ this.state.slice155;
        this.state.slice45 = this.state.slice155 ^ this.state.slice45;
        // slice155 is reused as slice105 AND NOT slice34. It gives slice71 and then a second
        // slice155 via slice10 and slice109. These end in slice43 and slice52, which together
        // update slice33.
        this.state.slice155 = this.state.slice105 & ~this.state.slice34;
        this.state.slice71 = this.state.slice10 & this.state.slice155;
        this.state.slice71 = this.state.slice34 ^ this.state.slice71;
        this.state.slice128 = this.state.slice71 ^ this.state.slice128;
        this.state.slice43 = this.state.slice128 ^ this.state.slice43;
        this.state.slice43 = this.state.slice135 & this.state.slice43;
        this.state.slice155 = this.state.slice10 & this.state.slice155;
        this.state.slice155 = this.state.slice109 ^ this.state.slice155;
        this.state.slice118 = this.state.slice155 ^ this.state.slice118;
        this.state.slice52 = this.state.slice118 ^ this.state.slice52;
        this.state.slice43 = this.state.slice52 ^ this.state.slice43;
        this.state.slice33 = this.state.slice43 ^ this.state.slice33;
        // slice49 combines its incoming value with slice145 and slice96. slice145 is slice134 XOR
        // slice3, taken before slice134 changed. Through slice169 and slice65 this updates
        // slice14. slice107 is then cleared where the new slice14 is set and XORed with slice56.
        this.state.slice49 = this.state.slice145 ^ this.state.slice49;
        this.state.slice49 ^= this.state.slice96;
        this.state.slice169 = this.state.slice49 ^ this.state.slice169;
        this.state.slice65 = this.state.slice169 ^ this.state.slice65;
        this.state.slice14 = this.state.slice65 ^ this.state.slice14;
        this.state.slice107 &= ~this.state.slice14;
        this.state.slice107 = this.state.slice56 ^ this.state.slice107;
        // slice65 and slice79 are reused for terms of slice3 with slice79. Both steps read
        // slice79's incoming value before the second one overwrites it.
        this.state.slice65 = this.state.slice3 | this.state.slice79;
        this.state.slice65 = this.state.slice130 ^ this.state.slice65;
        this.state.slice65 = this.state.slice154 & ~this.state.slice65;
        this.state.slice65 = this.state.slice17 ^ this.state.slice65;
        this.state.slice65 &= ~this.state.slice129;
        this.state.slice79 = this.state.slice3 & ~this.state.slice79;
        // slice160 is cleared where slice3 is set, masked by slice154 and XORed with slice59,
        // consuming slice59's earlier value before slice59 is rebuilt from slice3 and slice156.
        // slice165 and slice147 follow the same slice3 masking, with slice147 ORed with slice129.
        this.state.slice160 &= ~this.state.slice3;
        this.state.slice160 = this.state.slice154 & ~this.state.slice160;
        this.state.slice160 = this.state.slice59 ^ this.state.slice160;
        this.state.slice59 = this.state.slice3 & ~this.state.slice156;
        this.state.slice59 = this.state.slice142 ^ this.state.slice59;
        this.state.slice59 = this.state.slice154 & ~this.state.slice59;
        this.state.slice165 &= ~this.state.slice3;
        this.state.slice147 = this.state.slice165 ^ this.state.slice147;
        this.state.slice147 = this.state.slice129 | this.state.slice147;
        // slice110 = (slice3 OR slice110) XOR slice91 goes through slice138 into slice65, and the
        // sum updates slice42.
        this.state.slice110 = this.state.slice3 | this.state.slice110;
        this.state.slice110 = this.state.slice91 ^ this.state.slice110;
        this.state.slice138 = this.state.slice110 ^ this.state.slice138;
        this.state.slice65 = this.state.slice138 ^ this.state.slice65;
        this.state.slice42 = this.state.slice65 ^ this.state.slice42;
        // With slice42 updated, earlier slice50 results are masked or ORed by slice42 and then
        // combined with slice124. The slice126 and slice48 results form the value XORed into
        // slice7.
        this.state.slice126 &= ~this.state.slice42;
        this.state.slice126 = this.state.slice137 ^ this.state.slice126;
        this.state.slice126 = this.state.slice124 | this.state.slice126;
        this.state.slice153 &= ~this.state.slice42;
        this.state.slice153 = this.state.slice141 ^ this.state.slice153;
        this.state.slice48 = this.state.slice42 | this.state.slice48;
        this.state.slice48 = this.state.slice73 ^ this.state.slice48;
        this.state.slice126 = this.state.slice48 ^ this.state.slice126;
        this.state.slice7 = this.state.slice126 ^ this.state.slice7;
        // slice7 and slice39 now both hold their updated values, and these steps form their OR,
        // AND-NOT, AND and XOR. Example with slice7=1, slice39=0: slice126=1, slice48=1,
        // slice73=1, slice141=0, slice137=0, slice65=0, slice138=1.
        this.state.slice126 = this.state.slice7 | this.state.slice39;
        this.state.slice48 = this.state.slice126 & ~this.state.slice39;
        this.state.slice73 = this.state.slice7 & ~this.state.slice39;
        this.state.slice141 = this.state.slice7 & this.state.slice39;
        this.state.slice137 = this.state.slice39 & ~this.state.slice141;
        this.state.slice65 = this.state.slice39 & ~this.state.slice7;
        this.state.slice138 = this.state.slice7 ^ this.state.slice39;
        // slice110 = (slice42 OR slice76) XOR slice76 equals slice42 AND NOT slice76. It is then
        // ORed with slice124, XORed with slice153 and folded into slice21.
        this.state.slice110 = this.state.slice42 | this.state.slice76;
        this.state.slice110 = this.state.slice76 ^ this.state.slice110;
        this.state.slice110 = this.state.slice124 | this.state.slice110;
        this.state.slice110 = this.state.slice153 ^ this.state.slice110;
        this.state.slice21 = this.state.slice110 ^ this.state.slice21;
        this.state.slice116 &= ~this.state.slice42;
        this.state.slice116 = this.state.slice58 ^ this.state.slice116;
        this.state.slice116 = this.state.slice124 | this.state.slice116;
        this.state.slice77 = this.state.slice42 | this.state.slice77;
        this.state.slice77 = this.state.slice112 ^ this.state.slice77;
        // slice161 collects slice163 and slice77 around slice42 and slice124, then XORs in
        // slice57, which is reassigned only at the end of transform. It is immediately paired with
        // the already updated slice11 and slice134 to form slice77 and slice163.
        this.state.slice161 = this.state.slice42 | this.state.slice161;
        this.state.slice161 = this.state.slice163 ^ this.state.slice161;
        this.state.slice161 &= ~this.state.slice124;
        this.state.slice161 = this.state.slice77 ^ this.state.slice161;
        this.state.slice161 ^= this.state.slice57;
        this.state.slice77 = this.state.slice161 & this.state.slice11;
        this.state.slice163 = this.state.slice11 ^ this.state.slice161;
        this.state.slice163 = this.state.slice134 & ~this.state.slice163;
        // slice69 still holds its value from the steps after slice50 was updated. Masked by NOT
        // slice42 and XORed with slice104, it reaches slice47 through slice116. slice116 and
        // slice69 both get slice47 AND NOT slice39, and slice69 then takes slice39 by XOR, giving
        // slice47 OR slice39.
        this.state.slice69 &= ~this.state.slice42;
        this.state.slice69 = this.state.slice104 ^ this.state.slice69;
        this.state.slice116 = this.state.slice69 ^ this.state.slice116;
        this.state.slice47 = this.state.slice116 ^ this.state.slice47;
        this.state.slice116 = this.state.slice47 & ~this.state.slice39;
        this.state.slice69 = this.state.slice47 & ~this.state.slice39;
        this.state.slice69 = this.state.slice39 ^ this.state.slice69;
        this.state.slice104 = this.state.slice47 & this.state.slice39;
        // slice159 = (slice3 OR slice159) XOR slice156 feeds slice35 and slice147, which still
        // hold their earlier slice3 and slice154 terms, and the sum goes into slice38.
        this.state.slice159 = this.state.slice3 | this.state.slice159;
        this.state.slice159 = this.state.slice156 ^ this.state.slice159;
        this.state.slice35 = this.state.slice159 ^ this.state.slice35;
        this.state.slice147 = this.state.slice35 ^ this.state.slice147;
        this.state.slice38 = this.state.slice147 ^ this.state.slice38;
        // With slice38 updated, the steps below combine it with slice30, slice46, slice54,
        // slice132, slice56, slice14 and slice22. They finish the slice30 copies made at the very
        // start and end by updating slice29, slice55 and slice51.
        this.state.slice147 = this.state.slice30 & ~this.state.slice38;
        this.state.slice147 = this.state.slice54 | this.state.slice147;
        this.state.slice35 = this.state.slice30 & this.state.slice38;
        this.state.slice131 = this.state.slice38 ^ this.state.slice131;
        this.state.slice131 = this.state.slice54 & this.state.slice131;
        // This step forms slice159 = slice38 XOR slice132 XOR slice14 and slice156 = slice56 XOR
        // slice38 XOR slice132. slice112 reads slice156 before slice132 is XORed into it.
        this.state.slice159 = this.state.slice38 ^ this.state.slice132;
        this.state.slice159 ^= this.state.slice14;
        this.state.slice156 = this.state.slice56 ^ this.state.slice38;
        this.state.slice112 = this.state.slice132 & ~this.state.slice156;
        this.state.slice156 ^= this.state.slice132;
        this.state.slice58 = this.state.slice132 & ~this.state.slice38;
        this.state.slice58 = this.state.slice38 ^ this.state.slice58;
        this.state.slice110 = this.state.slice14 & this.state.slice38;
        // slice153 = slice46 OR slice38 gives two identical copies, slice76 and slice165, each
        // slice30 AND NOT slice153. slice165 later absorbs slice43 by XOR, while slice76 is read
        // into slice66 before being reassigned.
        this.state.slice153 = this.state.slice46 | this.state.slice38;
        this.state.slice76 = this.state.slice30 & ~this.state.slice153;
        this.state.slice165 = this.state.slice30 & ~this.state.slice153;
        this.state.slice142 = this.state.slice132 & ~this.state.slice38;
        // slice17 = slice56 AND NOT slice38 gives slice130, slice169 and slice49. It then becomes
        // slice38 OR slice17, which equals slice38 OR slice56, for slice145 and slice112.
        this.state.slice17 = this.state.slice56 & ~this.state.slice38;
        this.state.slice130 = this.state.slice132 & this.state.slice17;
        this.state.slice130 = this.state.slice14 | this.state.slice130;
        this.state.slice169 = this.state.slice132 & ~this.state.slice17;
        this.state.slice49 = this.state.slice132 & this.state.slice17;
        this.state.slice49 = this.state.slice17 ^ this.state.slice49;
        this.state.slice49 = this.state.slice14 & this.state.slice49;
        this.state.slice49 = this.state.slice30 | this.state.slice49;
        this.state.slice17 = this.state.slice38 | this.state.slice17;
        this.state.slice145 = this.state.slice17 ^ this.state.slice132;
        this.state.slice145 = this.state.slice14 & this.state.slice145;
        this.state.slice112 = this.state.slice17 ^ this.state.slice112;
        this.state.slice17 = this.state.slice30 & this.state.slice38;
        this.state.slice17 = this.state.slice153 ^ this.state.slice17;
        // slice43 becomes ((slice46 AND slice38) AND slice30) XOR slice38. For slice38=1 this is
        // NOT (slice46 AND slice30), and for slice38=0 it is 0.
        this.state.slice43 = this.state.slice46 & this.state.slice38;
        this.state.slice43 = this.state.slice30 & this.state.slice43;
        this.state.slice43 = this.state.slice38 ^ this.state.slice43;
        // slice52 = slice46 XOR slice38 drives slice118 and slice109. slice155 reads slice118
        // before slice118 is widened by an OR with slice54.
        this.state.slice52 = this.state.slice46 ^ this.state.slice38;
        this.state.slice118 = this.state.slice30 & this.state.slice52;
        this.state.slice118 = this.state.slice38 ^ this.state.slice118;
        this.state.slice155 = this.state.slice54 & ~this.state.slice118;
        this.state.slice118 = this.state.slice54 | this.state.slice118;
        this.state.slice109 = this.state.slice30 & ~this.state.slice52;
        this.state.slice128 = this.state.slice109 & ~this.state.slice54;
        this.state.slice109 &= ~this.state.slice54;
        this.state.slice109 = this.state.slice43 ^ this.state.slice109;
        // slice43 is reused as slice46 AND NOT slice38. slice71 = slice38 OR slice43 is read by
        // slice66 and slice101 before slice71 is reassigned. slice67 takes slice43 by XOR on top
        // of its starting value, slice30 AND slice46.
        this.state.slice43 = this.state.slice46 & ~this.state.slice38;
        this.state.slice71 = this.state.slice38 | this.state.slice43;
        this.state.slice66 = this.state.slice30 & this.state.slice71;
        this.state.slice101 = this.state.slice71 ^ this.state.slice101;
        this.state.slice71 = this.state.slice30 & ~this.state.slice43;
        this.state.slice71 = this.state.slice52 ^ this.state.slice71;
        this.state.slice67 = this.state.slice43 ^ this.state.slice67;
        this.state.slice52 = this.state.slice67 & ~this.state.slice54;
        this.state.slice52 = this.state.slice71 ^ this.state.slice52;
        this.state.slice67 ^= this.state.slice54;
        this.state.slice165 = this.state.slice43 ^ this.state.slice165;
        this.state.slice71 = this.state.slice165 & ~this.state.slice54;
        this.state.slice71 = this.state.slice17 ^ this.state.slice71;
        this.state.slice165 &= ~this.state.slice54;
        // slice17 and slice43 both get slice30 AND NOT slice43, so both must read slice43 before
        // the second step overwrites it. They absorb slice153 at two different points, before and
        // after slice153 changes from slice46 OR slice38 to slice38 AND NOT slice46.
        this.state.slice17 = this.state.slice30 & ~this.state.slice43;
        this.state.slice43 = this.state.slice30 & ~this.state.slice43;
        this.state.slice43 = this.state.slice153 ^ this.state.slice43;
        this.state.slice43 = this.state.slice54 | this.state.slice43;
        this.state.slice43 = this.state.slice101 ^ this.state.slice43;
        // slice167 = slice38 AND NOT (slice38 AND NOT slice46) equals slice38 AND slice46. For
        // slice38=1, slice46=1 this gives slice153=0 and slice167=1. This value finishes slice162,
        // slice152, slice147, slice118 and slice35.
        this.state.slice153 = this.state.slice38 & ~this.state.slice46;
        this.state.slice167 = this.state.slice38 & ~this.state.slice153;
        this.state.slice162 = this.state.slice167 ^ this.state.slice162;
        this.state.slice152 = this.state.slice162 ^ this.state.slice152;
        this.state.slice147 = this.state.slice162 ^ this.state.slice147;
        this.state.slice118 = this.state.slice167 ^ this.state.slice118;
        this.state.slice35 = this.state.slice167 ^ this.state.slice35;
        this.state.slice155 = this.state.slice35 ^ this.state.slice155;
        this.state.slice35 = this.state.slice54 | this.state.slice35;
        this.state.slice66 = this.state.slice153 ^ this.state.slice66;
        this.state.slice128 = this.state.slice66 ^ this.state.slice128;
        this.state.slice66 = this.state.slice30 & this.state.slice153;
        this.state.slice66 &= ~this.state.slice54;
        this.state.slice66 = this.state.slice76 ^ this.state.slice66;
        this.state.slice17 = this.state.slice153 ^ this.state.slice17;
        this.state.slice165 = this.state.slice17 ^ this.state.slice165;
        this.state.slice131 = this.state.slice17 ^ this.state.slice131;
        this.state.slice17 = this.state.slice30 & ~this.state.slice38;
        this.state.slice17 = this.state.slice38 ^ this.state.slice17;
        this.state.slice17 = this.state.slice54 & ~this.state.slice17;
        this.state.slice17 = this.state.slice101 ^ this.state.slice17;
        // slice101 is reused as slice56 AND slice38. Its starting value, after an XOR with
        // slice71, was already read into slice43 and slice17. The new value feeds slice99 and
        // slice169, which are masked by NOT slice14 or NOT slice30.
        this.state.slice101 = this.state.slice56 & this.state.slice38;
        this.state.slice153 = this.state.slice132 & this.state.slice101;
        this.state.slice99 = this.state.slice101 ^ this.state.slice99;
        this.state.slice99 &= ~this.state.slice14;
        this.state.slice99 = this.state.slice112 ^ this.state.slice99;
        this.state.slice99 &= ~this.state.slice30;
        this.state.slice169 = this.state.slice101 ^ this.state.slice169;
        this.state.slice169 &= ~this.state.slice30;
        // slice101 = slice38 OR slice56 drives slice142 and slice112. slice112 is masked by NOT
        // slice22 and later XORed with the slice76 term before updating slice29.
        this.state.slice101 = this.state.slice38 | this.state.slice56;
        this.state.slice142 = this.state.slice101 ^ this.state.slice142;
        this.state.slice142 |= this.state.slice14;
        this.state.slice142 = this.state.slice58 ^ this.state.slice142;
        this.state.slice112 = this.state.slice101 | this.state.slice30;
        this.state.slice112 = this.state.slice153 ^ this.state.slice112;
        this.state.slice112 &= ~this.state.slice22;
        // slice153 = slice38 AND NOT slice56 is used by four slice132 terms. The AND form is taken
        // twice, once into slice112 and again into slice153 itself, so the slice112 step must come
        // first.
        this.state.slice153 = this.state.slice38 & ~this.state.slice56;
        this.state.slice76 = this.state.slice132 & ~this.state.slice153;
        this.state.slice76 = this.state.slice101 ^ this.state.slice76;
        this.state.slice169 = this.state.slice76 ^ this.state.slice169;
        this.state.slice169 |= this.state.slice22;
        this.state.slice145 = this.state.slice76 ^ this.state.slice145;
        this.state.slice49 = this.state.slice145 ^ this.state.slice49;
        this.state.slice145 = this.state.slice132 & ~this.state.slice153;
        this.state.slice76 = this.state.slice14 & ~this.state.slice145;
        this.state.slice76 = this.state.slice58 ^ this.state.slice76;
        this.state.slice76 &= ~this.state.slice30;
        this.state.slice145 &= ~this.state.slice14;
        this.state.slice145 = this.state.slice156 ^ this.state.slice145;
        this.state.slice76 = this.state.slice145 ^ this.state.slice76;
        this.state.slice112 = this.state.slice76 ^ this.state.slice112;
        this.state.slice29 = this.state.slice112 ^ this.state.slice29;
        // slice112 is reused: (slice132 AND slice153) OR slice30, XOR slice107, OR slice22, XOR
        // slice107's rebuilt value, and finally XOR slice96. slice96 still holds its incoming
        // value at this point.
        this.state.slice112 = this.state.slice132 & this.state.slice153;
        this.state.slice112 = this.state.slice30 | this.state.slice112;
        this.state.slice112 = this.state.slice107 ^ this.state.slice112;
        this.state.slice112 = this.state.slice22 | this.state.slice112;
        this.state.slice153 = this.state.slice132 & this.state.slice153;
        this.state.slice153 = this.state.slice56 ^ this.state.slice153;
        this.state.slice107 = this.state.slice14 & ~this.state.slice153;
        this.state.slice107 = this.state.slice56 ^ this.state.slice107;
        this.state.slice107 = this.state.slice30 | this.state.slice107;
        this.state.slice107 = this.state.slice159 ^ this.state.slice107;
        this.state.slice112 = this.state.slice107 ^ this.state.slice112;
        this.state.slice112 ^= this.state.slice96;
        // slice110 still holds slice14 AND slice38. It absorbs slice153, which is now (slice132
        // AND slice38 AND NOT slice56) XOR slice56. It is then masked by NOT slice30, XORed with
        // slice142, ORed with slice22, XORed with slice49, and used to update slice55.
        this.state.slice110 = this.state.slice153 ^ this.state.slice110;
        this.state.slice110 &= ~this.state.slice30;
        this.state.slice110 = this.state.slice142 ^ this.state.slice110;
        this.state.slice110 = this.state.slice22 | this.state.slice110;
        this.state.slice110 = this.state.slice49 ^ this.state.slice110;
        this.state.slice55 = this.state.slice110 ^ this.state.slice55;
        // slice110 is reused as slice63 OR (slice47 AND NOT slice55), where slice63 carries the
        // value set after slice36 was updated.
        this.state.slice110 = this.state.slice47 & ~this.state.slice55;
        this.state.slice110 = this.state.slice63 | this.state.slice110;
        // slice49 = (slice132 AND NOT slice38) XOR slice56 goes through slice130, slice99 and
        // slice169 into slice51. slice169 is then reused as slice33 OR slice51, using slice33 as
        // updated after slice105.
        this.state.slice49 = this.state.slice132 & ~this.state.slice38;
        this.state.slice49 = this.state.slice56 ^ this.state.slice49;
        this.state.slice130 = this.state.slice49 ^ this.state.slice130;
        this.state.slice99 = this.state.slice130 ^ this.state.slice99;
        this.state.slice169 = this.state.slice99 ^ this.state.slice169;
        this.state.slice51 = this.state.slice169 ^ this.state.slice51;
        this.state.slice169 = this.state.slice33 | this.state.slice51;
        // slice91 becomes slice3 AND NOT its incoming value. It is XORed into slice59, which is
        // ORed with slice129 and XORed with slice160, and the result updates slice24.
        this.state.slice91 = this.state.slice3 & ~this.state.slice91;
        this.state.slice59 = this.state.slice91 ^ this.state.slice59;
        this.state.slice59 = this.state.slice129 | this.state.slice59;
        this.state.slice59 = this.state.slice160 ^ this.state.slice59;
        this.state.slice24 = this.state.slice59 ^ this.state.slice24;
        // With slice24 updated, the steps below use it as a selector over terms built after
        // slice32 was updated. Each term is ANDed with slice24 or its complement, and several are
        // then combined with slice2. The results update slice89, slice15, slice19 and slice37.
        this.state.slice103 = this.state.slice24 & ~this.state.slice103;
        this.state.slice103 = this.state.slice1 ^ this.state.slice103;
        this.state.slice125 = this.state.slice24 & this.state.slice125;
        this.state.slice125 = this.state.slice64 ^ this.state.slice125;
        this.state.slice80 = this.state.slice24 & ~this.state.slice80;
        this.state.slice80 = this.state.slice27 ^ this.state.slice80;
        this.state.slice80 = this.state.slice2 | this.state.slice80;
        this.state.slice80 = this.state.slice125 ^ this.state.slice80;
        this.state.slice89 = this.state.slice80 ^ this.state.slice89;
        this.state.slice13 = this.state.slice24 & this.state.slice13;
        this.state.slice13 = this.state.slice143 ^ this.state.slice13;
        this.state.slice13 &= ~this.state.slice2;
        this.state.slice106 = this.state.slice24 & this.state.slice106;
        this.state.slice106 = this.state.slice111 ^ this.state.slice106;
        this.state.slice106 = this.state.slice2 | this.state.slice106;
        // slice111 = (slice24 AND NOT slice78) XOR slice78 equals slice24 OR slice78. After being
        // cleared where slice2 is set and XORed with slice103, it updates slice15, which is then
        // combined with slice39 and slice138.
        this.state.slice111 = this.state.slice24 & ~this.state.slice78;
        this.state.slice111 = this.state.slice78 ^ this.state.slice111;
        this.state.slice111 &= ~this.state.slice2;
        this.state.slice111 = this.state.slice103 ^ this.state.slice111;
        this.state.slice15 = this.state.slice111 ^ this.state.slice15;
        this.state.slice111 = this.state.slice15 & ~this.state.slice39;
        this.state.slice103 = this.state.slice138 ^ this.state.slice15;
        this.state.slice92 = this.state.slice24 & this.state.slice92;
        this.state.slice93 = this.state.slice24 & ~this.state.slice93;
        this.state.slice93 = this.state.slice90 ^ this.state.slice93;
        this.state.slice106 = this.state.slice93 ^ this.state.slice106;
        this.state.slice19 = this.state.slice106 ^ this.state.slice19;
        this.state.slice151 = this.state.slice24 & ~this.state.slice151;
        this.state.slice151 = this.state.slice150 ^ this.state.slice151;
        this.state.slice13 = this.state.slice151 ^ this.state.slice13;
        this.state.slice37 = this.state.slice13 ^ this.state.slice37;
        // slice13 is reused as slice29 XOR slice37 once slice37 holds its new value. slice151,
        // slice90 and slice125 all get slice21 OR slice37. slice143 = slice37 AND NOT (slice37 AND
        // NOT slice29) equals slice37 AND slice29: slice37=1, slice29=0 gives slice78=1 and
        // slice143=0.
        this.state.slice13 = this.state.slice29 ^ this.state.slice37;
        this.state.slice151 = this.state.slice21 | this.state.slice37;
        this.state.slice150 = this.state.slice37 & ~this.state.slice21;
        this.state.slice106 = this.state.slice29 & this.state.slice37;
        this.state.slice93 = this.state.slice53 & this.state.slice106;
        this.state.slice90 = this.state.slice21 | this.state.slice37;
        this.state.slice78 = this.state.slice37 & ~this.state.slice29;
        this.state.slice143 = this.state.slice37 & ~this.state.slice78;
        this.state.slice80 = this.state.slice53 & this.state.slice37;
        this.state.slice125 = this.state.slice21 | this.state.slice37;
        this.state.slice27 = this.state.slice29 | this.state.slice37;
        this.state.slice64 = this.state.slice29 & ~this.state.slice37;
        this.state.slice1 = this.state.slice37 | this.state.slice64;
        // slice85 = slice3 AND NOT its incoming value, masked by slice154. It is XORed with
        // slice79, ORed with slice129, XORed with slice82, and the result updates slice44.
        this.state.slice85 = this.state.slice3 & ~this.state.slice85;
        this.state.slice85 &= this.state.slice154;
        this.state.slice85 = this.state.slice79 ^ this.state.slice85;
        this.state.slice85 = this.state.slice129 | this.state.slice85;
        this.state.slice85 = this.state.slice82 ^ this.state.slice85;
        this.state.slice44 = this.state.slice85 ^ this.state.slice44;
        // slice117 still holds its value from the steps after slice36. The new slice117 is slice44
        // AND NOT that, XOR slice94, XOR slice3. The steps that follow combine slice117, slice11,
        // slice161 and slice134, and many results are then masked by slice112.
        this.state.slice117 = this.state.slice44 & ~this.state.slice117;
        this.state.slice117 = this.state.slice94 ^ this.state.slice117;
        this.state.slice117 ^= this.state.slice3;
        // slice94 = slice117 OR slice11 is read by several terms before it is reused as slice11
        // AND NOT slice117. slice85 and slice160 both get slice161 AND NOT the OR form, at
        // different times.
        this.state.slice94 = this.state.slice117 | this.state.slice11;
        this.state.slice85 = this.state.slice161 & ~this.state.slice94;
        this.state.slice82 = this.state.slice94 & ~this.state.slice134;
        this.state.slice79 = this.state.slice94 ^ this.state.slice161;
        this.state.slice79 &= this.state.slice134;
        this.state.slice59 = this.state.slice161 & this.state.slice94;
        this.state.slice59 = this.state.slice134 & ~this.state.slice59;
        this.state.slice59 = this.state.slice161 ^ this.state.slice59;
        // slice160 = slice94 AND NOT slice11 equals slice117 AND NOT slice11, because ORing
        // slice11 in and clearing it again leaves only slice117's own bits. slice91 and slice99
        // both take slice161 AND NOT this value.
        this.state.slice160 = this.state.slice94 & ~this.state.slice11;
        this.state.slice91 = this.state.slice161 & ~this.state.slice160;
        this.state.slice91 = this.state.slice117 ^ this.state.slice91;
        this.state.slice91 &= this.state.slice134;
        this.state.slice99 = this.state.slice161 & ~this.state.slice160;
        this.state.slice85 = this.state.slice160 ^ this.state.slice85;
        this.state.slice85 = this.state.slice134 & ~this.state.slice85;
        this.state.slice160 = this.state.slice161 & ~this.state.slice94;
        // slice130 = (slice161 AND slice117) XOR slice94. With slice117=1 and slice161=1, slice94
        // is 1, so this gives 1 XOR 1 = 0.
        this.state.slice130 = this.state.slice161 & this.state.slice117;
        this.state.slice130 = this.state.slice94 ^ this.state.slice130;
        this.state.slice94 = this.state.slice11 & ~this.state.slice117;
        this.state.slice49 = this.state.slice161 & ~this.state.slice117;
        this.state.slice49 = this.state.slice11 ^ this.state.slice49;
        this.state.slice49 = this.state.slice134 & ~this.state.slice49;
        this.state.slice142 = this.state.slice117 & this.state.slice134;
        // slice153 = slice117 AND slice11 keeps this value through the slice107 XOR further down.
        // slice159 = slice11 AND NOT slice153 equals slice11 AND NOT slice117.
        this.state.slice153 = this.state.slice117 & this.state.slice11;
        this.state.slice107 = this.state.slice161 & this.state.slice153;
        this.state.slice107 = this.state.slice134 & ~this.state.slice107;
        this.state.slice159 = this.state.slice11 & ~this.state.slice153;
        this.state.slice76 = this.state.slice134 & ~this.state.slice159;
        this.state.slice76 = this.state.slice130 ^ this.state.slice76;
        this.state.slice76 = this.state.slice112 & ~this.state.slice76;
        this.state.slice160 = this.state.slice159 ^ this.state.slice160;
        this.state.slice160 = this.state.slice134 | this.state.slice160;
        this.state.slice160 = this.state.slice161 ^ this.state.slice160;
        this.state.slice76 = this.state.slice160 ^ this.state.slice76;
        // slice160 is reused as slice153 XOR slice161 for slice159 and slice82. slice82 still
        // holds slice94 AND NOT slice134, taken while slice94 was the OR form.
        this.state.slice160 = this.state.slice153 ^ this.state.slice161;
        this.state.slice159 = this.state.slice160 & this.state.slice134;
        this.state.slice159 = this.state.slice11 ^ this.state.slice159;
        this.state.slice159 = this.state.slice112 & this.state.slice159;
        this.state.slice82 = this.state.slice160 ^ this.state.slice82;
        this.state.slice99 = this.state.slice153 ^ this.state.slice99;
        this.state.slice163 = this.state.slice99 ^ this.state.slice163;
        // slice99 is reset several times below, to slice161 AND NOT slice117, then slice117 AND
        // NOT slice11, then slice117 XOR slice11. Each reset happens only after the steps needing
        // the previous value have read it. For example, slice49 reads slice117 AND NOT slice11
        // before slice99 is ANDed with slice161.
        this.state.slice99 = this.state.slice161 & ~this.state.slice117;
        this.state.slice79 = this.state.slice99 ^ this.state.slice79;
        this.state.slice79 = this.state.slice112 & ~this.state.slice79;
        this.state.slice79 = this.state.slice59 ^ this.state.slice79;
        this.state.slice59 = this.state.slice161 & this.state.slice117;
        this.state.slice59 &= this.state.slice134;
        this.state.slice159 = this.state.slice59 ^ this.state.slice159;
        this.state.slice59 = this.state.slice112 & ~this.state.slice59;
        this.state.slice99 = this.state.slice117 & ~this.state.slice11;
        this.state.slice49 = this.state.slice99 ^ this.state.slice49;
        this.state.slice49 = this.state.slice112 & this.state.slice49;
        this.state.slice49 = this.state.slice163 ^ this.state.slice49;
        this.state.slice99 = this.state.slice161 & this.state.slice99;
        this.state.slice99 = this.state.slice153 ^ this.state.slice99;
        this.state.slice163 = this.state.slice134 | this.state.slice99;
        this.state.slice163 = this.state.slice112 & ~this.state.slice163;
        this.state.slice163 = this.state.slice82 ^ this.state.slice163;
        this.state.slice142 = this.state.slice99 ^ this.state.slice142;
        this.state.slice142 = this.state.slice112 & ~this.state.slice142;
        // slice99 = slice117 XOR slice11 feeds slice77, which already holds slice161 AND slice11,
        // and slice107. Finally slice99 becomes (slice161 AND NOT that) XOR slice94, where slice94
        // is now slice11 AND NOT slice117.
        this.state.slice99 = this.state.slice117 ^ this.state.slice11;
        this.state.slice77 = this.state.slice99 ^ this.state.slice77;
        this.state.slice107 = this.state.slice77 ^ this.state.slice107;
        this.state.slice59 = this.state.slice107 ^ this.state.slice59;
        this.state.slice107 = this.state.slice161 & this.state.slice99;
        this.state.slice107 = this.state.slice153 ^ this.state.slice107;
        this.state.slice91 = this.state.slice107 ^ this.state.slice91;
        this.state.slice91 ^= this.state.slice112;
        this.state.slice99 = this.state.slice161 & ~this.state.slice99;
        this.state.slice99 = this.state.slice94 ^ this.state.slice99;
        this.state.slice85 = this.state.slice99 ^ this.state.slice85;
        this.state.slice142 = this.state.slice85 ^ this.state.slice142;
        // slice100 is masked by slice44, XORed with slice114 and folded into slice5. The terms
        // that follow are built only from slice5, slice51 and slice33.
        this.state.slice100 &= this.state.slice44;
        this.state.slice100 = this.state.slice114 ^ this.state.slice100;
        this.state.slice5 = this.state.slice100 ^ this.state.slice5;
        this.state.slice100 = this.state.slice5 & ~this.state.slice33;
        this.state.slice114 = this.state.slice33 | this.state.slice5;
        this.state.slice85 = this.state.slice5 ^ this.state.slice51;
        // slice99 and slice94 both get slice33 OR slice85, where slice85 is slice5 XOR slice51.
        // slice94 then XORs slice85 back out, leaving slice33 AND NOT slice85. Example with
        // slice5=1, slice51=0, slice33=1: slice85=1, slice99=1, slice94=0.
        this.state.slice99 = this.state.slice33 | this.state.slice85;
        this.state.slice94 = this.state.slice33 | this.state.slice85;
        this.state.slice94 = this.state.slice85 ^ this.state.slice94;
        this.state.slice107 = this.state.slice85 ^ this.state.slice33;
        this.state.slice100 = this.state.slice85 ^ this.state.slice100;
        this.state.slice85 = this.state.slice51 & ~this.state.slice5;
        this.state.slice153 = this.state.slice85 & ~this.state.slice33;
        this.state.slice153 = this.state.slice85 ^ this.state.slice153;
        this.state.slice77 = this.state.slice5 & ~this.state.slice51;
        this.state.slice82 = this.state.slice77 & ~this.state.slice33;
        // slice160 = slice5 AND slice51, and slice130 = slice51 AND NOT slice160 equals slice51
        // AND NOT slice5. slice145, slice156 and slice58 each take slice33 OR slice130 and XOR a
        // different field.
        this.state.slice160 = this.state.slice5 & this.state.slice51;
        this.state.slice130 = this.state.slice51 & ~this.state.slice160;
        this.state.slice145 = this.state.slice33 | this.state.slice130;
        this.state.slice145 = this.state.slice160 ^ this.state.slice145;
        this.state.slice156 = this.state.slice33 | this.state.slice130;
        this.state.slice156 = this.state.slice130 ^ this.state.slice156;
        this.state.slice58 = this.state.slice33 | this.state.slice130;
        this.state.slice58 = this.state.slice5 ^ this.state.slice58;
        this.state.slice101 = this.state.slice160 ^ this.state.slice33;
        this.state.slice167 = this.state.slice160 & ~this.state.slice33;
        // slice162 = slice51 OR slice5 is the base for slice28, slice130, slice72, slice169,
        // slice158, slice99 and slice77. It is then reassigned to (slice5 AND NOT slice33) XOR
        // slice85, where slice85 is now slice51 AND NOT slice5.
        this.state.slice162 = this.state.slice51 | this.state.slice5;
        this.state.slice28 = this.state.slice162 & ~this.state.slice33;
        this.state.slice28 = this.state.slice130 ^ this.state.slice28;
        this.state.slice130 = this.state.slice33 | this.state.slice162;
        this.state.slice130 = this.state.slice162 ^ this.state.slice130;
        this.state.slice72 = this.state.slice162 & ~this.state.slice33;
        this.state.slice72 = this.state.slice160 ^ this.state.slice72;
        this.state.slice169 = this.state.slice162 ^ this.state.slice169;
        // slice158 = slice162 AND NOT slice51 equals slice5 AND NOT slice51. slice123 reads it
        // before slice158 is ORed with slice33 in place.
        this.state.slice158 = this.state.slice162 & ~this.state.slice51;
        this.state.slice123 = this.state.slice33 | this.state.slice158;
        this.state.slice123 = this.state.slice51 ^ this.state.slice123;
        this.state.slice158 = this.state.slice33 | this.state.slice158;
        this.state.slice158 = this.state.slice77 ^ this.state.slice158;
        this.state.slice99 = this.state.slice162 ^ this.state.slice99;
        this.state.slice77 = this.state.slice5 & ~this.state.slice33;
        this.state.slice77 = this.state.slice162 ^ this.state.slice77;
        this.state.slice162 = this.state.slice5 & ~this.state.slice33;
        this.state.slice162 = this.state.slice85 ^ this.state.slice162;
        // slice157 is ANDed with slice44 and XORed with slice148 to update slice23. slice81
        // likewise goes through slice44 and slice88 into slice115.
        this.state.slice157 = this.state.slice44 & this.state.slice157;
        this.state.slice157 = this.state.slice148 ^ this.state.slice157;
        this.state.slice23 = this.state.slice157 ^ this.state.slice23;
        this.state.slice81 = this.state.slice44 & ~this.state.slice81;
        this.state.slice81 = this.state.slice88 ^ this.state.slice81;
        this.state.slice115 = this.state.slice81 ^ this.state.slice115;
        // slice115 is split by slice134. slice88 = slice115 AND NOT slice81 equals slice115 AND
        // slice134. slice85 = slice148 OR slice115 equals slice115 OR slice134, the same as
        // slice70.
        this.state.slice81 = this.state.slice115 & ~this.state.slice134;
        this.state.slice88 = this.state.slice115 & ~this.state.slice81;
        this.state.slice157 = this.state.slice115 & this.state.slice134;
        this.state.slice148 = this.state.slice134 & ~this.state.slice115;
        this.state.slice85 = this.state.slice148 | this.state.slice115;
        this.state.slice70 = this.state.slice134 | this.state.slice115;
        this.state.slice139 = this.state.slice89 & this.state.slice115;
        // This is the last step that reads slice96's incoming value: slice3 AND NOT slice96, XOR
        // slice133, masked by slice41 and slice57 around XORs with slice98 and slice68. The result
        // is XORed into slice0.
        this.state.slice96 = this.state.slice3 & ~this.state.slice96;
        this.state.slice96 = this.state.slice133 ^ this.state.slice96;
        this.state.slice96 = this.state.slice41 & ~this.state.slice96;
        this.state.slice96 = this.state.slice98 ^ this.state.slice96;
        this.state.slice96 = this.state.slice57 & this.state.slice96;
        this.state.slice96 = this.state.slice68 ^ this.state.slice96;
        this.state.slice0 = this.state.slice96 ^ this.state.slice0;
        // With slice0 updated, the steps below combine it with slice32, slice16, slice8, slice24
        // and slice62 and finish slice71, slice66, slice128, slice43 and slice118.
        this.state.slice71 = this.state.slice0 | this.state.slice71;
        this.state.slice71 = this.state.slice67 ^ this.state.slice71;
        this.state.slice66 = this.state.slice0 | this.state.slice66;
        this.state.slice66 = this.state.slice147 ^ this.state.slice66;
        // slice128 still holds its value from the steps after slice38 was updated. It is cleared
        // where slice0 is set, XORed with slice152 and masked by slice62. After an XOR with
        // slice43, which is slice165 XOR (slice0 OR slice43), it updates slice121.
        this.state.slice128 &= ~this.state.slice0;
        this.state.slice128 = this.state.slice152 ^ this.state.slice128;
        this.state.slice128 &= this.state.slice62;
        this.state.slice43 = this.state.slice0 | this.state.slice43;
        this.state.slice43 = this.state.slice165 ^ this.state.slice43;
        this.state.slice128 = this.state.slice43 ^ this.state.slice128;
        this.state.slice121 = this.state.slice128 ^ this.state.slice121;
        // slice128 is reused as slice0 AND NOT slice32. slice43 is slice32 OR that, which equals
        // slice0 OR slice32, then ANDed with slice16 and XORed with slice0. For slice0=1,
        // slice32=0, slice16=0 this gives slice128=1 and slice43 = (1 AND 0) XOR 1 = 1.
        this.state.slice128 = this.state.slice0 & ~this.state.slice32;
        this.state.slice43 = this.state.slice32 | this.state.slice128;
        this.state.slice43 = this.state.slice16 & this.state.slice43;
        this.state.slice43 = this.state.slice0 ^ this.state.slice43;
        this.state.slice102 = this.state.slice43 ^ this.state.slice102;
        this.state.slice102 = this.state.slice24 & this.state.slice102;
        this.state.slice165 = this.state.slice16 & this.state.slice128;
        this.state.slice152 = this.state.slice8 & ~this.state.slice128;
        this.state.slice147 = this.state.slice16 & this.state.slice128;
        this.state.slice147 = this.state.slice128 ^ this.state.slice147;
        // slice164 still holds slice54 AND NOT slice46 from just after slice54 was updated.
        // slice118, cleared where slice0 is set and XORed with it, is then masked by NOT slice62.
        this.state.slice118 &= ~this.state.slice0;
        this.state.slice118 = this.state.slice164 ^ this.state.slice118;
        this.state.slice118 = this.state.slice62 & ~this.state.slice118;
        // slice164 = slice0 OR slice32 feeds slice128 and slice144, then takes slice16 by XOR and
        // is masked by slice8.
        this.state.slice164 = this.state.slice0 | this.state.slice32;
        this.state.slice128 = this.state.slice16 & ~this.state.slice164;
        this.state.slice166 = this.state.slice128 ^ this.state.slice166;
        this.state.slice92 = this.state.slice166 ^ this.state.slice92;
        this.state.slice92 = this.state.slice62 & ~this.state.slice92;
        this.state.slice144 = this.state.slice164 ^ this.state.slice144;
        this.state.slice144 = this.state.slice8 & ~this.state.slice144;
        this.state.slice164 ^= this.state.slice16;
        this.state.slice164 = this.state.slice8 & ~this.state.slice164;
        // slice166 = slice32 AND NOT slice0, and slice67 = slice32 AND NOT slice166 equals slice32
        // AND slice0. slice96 takes slice16 AND slice166 before slice166 takes slice16 by XOR.
        this.state.slice166 = this.state.slice32 & ~this.state.slice0;
        this.state.slice67 = this.state.slice32 & ~this.state.slice166;
        this.state.slice86 = this.state.slice67 ^ this.state.slice86;
        this.state.slice96 = this.state.slice16 & this.state.slice166;
        this.state.slice166 ^= this.state.slice16;
        // slice68 and slice152 read the XOR form of slice166 before slice166 is masked by NOT
        // slice8 in place and rebuilt with slice128 and slice24.
        this.state.slice68 = this.state.slice166 & ~this.state.slice8;
        this.state.slice68 = this.state.slice24 & ~this.state.slice68;
        this.state.slice152 = this.state.slice166 ^ this.state.slice152;
        this.state.slice166 &= ~this.state.slice8;
        this.state.slice166 = this.state.slice128 ^ this.state.slice166;
        this.state.slice166 = this.state.slice24 & this.state.slice166;
        // slice57 is reassigned only here, after its last read as a mask above. (slice16 AND
        // slice0) XOR slice0 equals slice0 AND NOT slice16.
        this.state.slice57 = this.state.slice16 & this.state.slice0;
        this.state.slice57 = this.state.slice0 ^ this.state.slice57;
        // slice98 = slice0 XOR slice32, and slice133 is that XOR slice16, masked by slice8 and
        // XORed with slice43, which still holds (slice16 AND (slice0 OR slice32)) XOR slice0.
        // These are the last assignments, so the fields written here keep these values when the
        // call returns.
        this.state.slice98 = this.state.slice0 ^ this.state.slice32;
        this.state.slice133 = this.state.slice98 ^ this.state.slice16;
        this.state.slice133 &= this.state.slice8;
        this.state.slice133 = this.state.slice43 ^ this.state.slice133;
	}
}
